/*
 * Stateless factory that returns a new ServiceFactory or DefaultFeatureFactory on each call, for
 * the two provider modules that delegate here.
 */
package app.di2;

import app.map.BasketServiceFactory;
import app.map.MapControllerProvider;

public final class FactoryModule {

    public final BasketServiceFactory createBasketServiceFactory() {
        return new ServiceFactory();
    }

    public final MapControllerProvider createMapControllerProvider() {
        return new DefaultFeatureFactory();
    }
}
