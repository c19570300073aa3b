/*
 * Supplies CartStore from AppModule.provideUserService, which takes no arguments;
 * DeliveryAddressesModule and ProvidersGraphModule consume it.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.CartStore;

public abstract class CartStoreModule implements Factory {

    public static CartStore provideCartStore(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUserService());
    }
}
