package app.di2;

import app.dashin.DrabeLioGateway;
import data.UserAccountRepository;
import ii.c_2;
import ii.d_2;
import store.FavoriteStoreNumberRepository;
import store.StoreRepository;

public abstract class StoreRepositoryModule implements d_2 {

    /**
     * Built through provideStoreSelector; needs the gateway, favorite store numbers and the user
     * account repository first.
     */
    public static StoreRepository provideStoreRepository(AppModule module, DrabeLioGateway drabeLioGateway, FavoriteStoreNumberRepository favoriteRepository, UserAccountRepository userRepository) {
        return c_2.d(module.provideStoreSelector(drabeLioGateway, favoriteRepository, userRepository));
    }
}
