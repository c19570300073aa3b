/*
 * Builds StoreRepository through AppModule.provideStoreSelector from the gateway, the favorite
 * store repository and the dashin account repository; AppRepositoryModule then needs it, so all
 * three resolve before the app repository.
 */
package app.di2;

import app.dashin.DrabeLioGateway;
import app.dashin.UserAccountRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.store2.FavoriteStoreNumberRepository;
import app.store2.StoreRepository;

public abstract class StoreRepositoryModule implements Factory {

    public static StoreRepository provideStoreRepository(AppModule module, DrabeLioGateway drabeLioGateway, FavoriteStoreNumberRepository favoriteRepository, UserAccountRepository userRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideStoreSelector(drabeLioGateway, favoriteRepository, userRepository));
    }
}
