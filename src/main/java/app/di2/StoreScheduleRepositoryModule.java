/*
 * Supplies StoreScheduleRepository from AppModule.provideSessionHandler, which takes no arguments;
 * a null return throws a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.util.StoreScheduleRepository;

public abstract class StoreScheduleRepositoryModule implements Factory {

    public static StoreScheduleRepository provideStoreScheduleRepository(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionHandler());
    }
}
