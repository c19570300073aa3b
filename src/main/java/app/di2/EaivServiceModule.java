package app.di2;

import app.drabelio.service.DrabeLioApi;
import com.google.gson.Gson;
import ii.c_2;
import ii.d_2;
import age.verification.EaivService;

public abstract class EaivServiceModule implements d_2 {

    /**
     * EaivService comes from provideAgeVerificationRepository using the API and Gson.
     */
    public static EaivService provideEaivService(AppModule module, DrabeLioApi drabeLioApi, Gson gson) {
        return c_2.d(module.provideAgeVerificationRepository(drabeLioApi, gson));
    }
}
