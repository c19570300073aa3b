/*
 * Supplies the BasketServiceFactory from FactoryModule, which creates a new ServiceFactory on each
 * call; a null return would throw a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.map.BasketServiceFactory;

public abstract class BasketServiceFactoryModule implements Factory {

    public static BasketServiceFactory provideBasketServiceFactory(FactoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.createBasketServiceFactory());
    }
}
