/*
 * Builds DeliveryAddresses via AppModule.provideDeliveryAddressRepository on CartStore, so the
 * CartStore from CartStoreModule exists first; a null result throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.CartStore;
import app.resources2.DeliveryAddresses;

public abstract class DeliveryAddressesModule implements Factory {

    public static DeliveryAddresses provideDeliveryAddresses(AppModule module, CartStore cartStore) {
        return Preconditions.checkNotNullFromProvides(module.provideDeliveryAddressRepository(cartStore));
    }
}
