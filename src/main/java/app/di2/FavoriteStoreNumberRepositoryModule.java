package app.di2;

import data.UserAccountRepository;
import ii.c_2;
import ii.d_2;
import store.FavoriteStoreNumberRepository;

public abstract class FavoriteStoreNumberRepositoryModule implements d_2 {

    /**
     * Built over UserAccountRepository; StoreRepositoryModule needs this repository in turn.
     */
    public static FavoriteStoreNumberRepository provideFavoriteStoreNumberRepository(AppModule module, UserAccountRepository userAccountRepository) {
        return c_2.d(module.provideFavoriteStoreNumberRepository(userAccountRepository));
    }
}
