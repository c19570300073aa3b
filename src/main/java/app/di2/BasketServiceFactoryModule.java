package app.di2;

import ii.c_2;
import ii.d_2;
import app.map.BasketServiceFactory;

public abstract class BasketServiceFactoryModule implements d_2 {

    /**
     * Gets a new ServiceFactory from FactoryModule on each call.
     */
    public static BasketServiceFactory provideBasketServiceFactory(FactoryModule module) {
        return c_2.d(module.createBasketServiceFactory());
    }
}
