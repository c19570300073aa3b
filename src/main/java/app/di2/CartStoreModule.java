package app.di2;

import ii.c_2;
import ii.d_2;
import app.repository.CartStore;

public abstract class CartStoreModule implements d_2 {

    /**
     * CartStore comes from provideUserService; DeliveryAddressesModule and ProvidersGraphModule
     * both need it.
     */
    public static CartStore provideCartStore(AppModule module) {
        return c_2.d(module.provideUserService());
    }
}
