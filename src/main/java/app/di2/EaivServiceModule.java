/*
 * Builds EaivService through AppModule.provideAgeVerificationRepository from the DrabeLioApi and
 * the Gson instance, which GsonModule supplies from AppModule.
 */
package app.di2;

import app.drabelio.service.DrabeLioApi;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import age.verification.EaivService;

public abstract class EaivServiceModule implements Factory {

    public static EaivService provideEaivService(AppModule module, DrabeLioApi drabeLioApi, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideAgeVerificationRepository(drabeLioApi, gson));
    }
}
