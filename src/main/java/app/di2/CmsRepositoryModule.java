package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.dashin.CmsRepository;
import ii.c_2;
import ii.d_2;

public abstract class CmsRepositoryModule implements d_2 {

    /**
     * Built through provideRestaurantRepository on the given DrabeLioApi.
     */
    public static CmsRepository provideCmsRepository(AppModule module, DrabeLioApi drabeLioApi) {
        return c_2.d(module.provideRestaurantRepository(drabeLioApi));
    }
}
