/*
 * Map controller provider that builds a new AppMapFragment on every getMapController call;
 * FactoryModule hands out instances of it.
 */
package app.di2;

import app.map.MapController;
import app.map.MapControllerProvider;
import map.markers.AppMapFragment;

final class DefaultFeatureFactory implements MapControllerProvider {

    public DefaultFeatureFactory() {}

    @Override
    public MapController getMapController() {
        return new AppMapFragment();
    }
}
