package app.di2;

import ii.c_2;
import ii.d_2;
import app.map.MapControllerProvider;

public abstract class MapControllerProviderModule implements d_2 {

    /**
     * Each provider is a new DefaultFeatureFactory, which returns new AppMapFragment instances.
     */
    public static MapControllerProvider provideMapControllerProvider(FactoryModule module) {
        return c_2.d(module.createMapControllerProvider());
    }
}
