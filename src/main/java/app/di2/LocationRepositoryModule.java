package app.di2;

import ii.c_2;
import ii.d_2;
import repository.LocationRepository;

public abstract class LocationRepositoryModule implements d_2 {

    /**
     * Takes no inputs beyond the module; ProvidersGraphModule consumes it.
     */
    public static LocationRepository provideLocationRepository(AppModule module) {
        return c_2.d(module.provideLocationRepository());
    }
}
