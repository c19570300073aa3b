package app.di2;

import ii.c_2;
import ii.d_2;
import app.repository.CartStore;
import app.resources2.DeliveryAddresses;

public abstract class DeliveryAddressesModule implements d_2 {

    /**
     * Built from CartStore via provideDeliveryAddressRepository.
     */
    public static DeliveryAddresses provideDeliveryAddresses(AppModule module, CartStore cartStore) {
        return c_2.d(module.provideDeliveryAddressRepository(cartStore));
    }
}
