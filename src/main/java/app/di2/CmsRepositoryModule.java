/*
 * Supplies CmsRepository from AppModule, so a DrabeLioApi has to be built before it.
 */
package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.dashin.CmsRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CmsRepositoryModule implements Factory {

    /**
     * Built through provideRestaurantRepository on the given DrabeLioApi.
     */
    public static CmsRepository provideCmsRepository(AppModule module, DrabeLioApi drabeLioApi) {
        // A null repository from the module throws a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideRestaurantRepository(drabeLioApi));
    }
}
