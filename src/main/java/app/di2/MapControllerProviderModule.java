/*
 * Supplies the MapControllerProvider from FactoryModule, whose every call returns a new
 * DefaultFeatureFactory that in turn makes AppMapFragment instances.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.map.MapControllerProvider;

public abstract class MapControllerProviderModule implements Factory {

    public static MapControllerProvider provideMapControllerProvider(FactoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.createMapControllerProvider());
    }
}
