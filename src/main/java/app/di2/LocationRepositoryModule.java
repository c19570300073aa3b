/*
 * Supplies LocationRepository from AppModule with no inputs; ProvidersGraphModule passes it into
 * the accessor it builds.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.LocationRepository;

public abstract class LocationRepositoryModule implements Factory {

    public static LocationRepository provideLocationRepository(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLocationRepository());
    }
}
