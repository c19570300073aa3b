/*
 * Builds FavoriteStoreNumberRepository on the dashin UserAccountRepository; StoreRepositoryModule
 * needs it, and that repository in turn feeds AppRepositoryModule, so this sits early in the
 * chain.
 */
package app.di2;

import app.dashin.UserAccountRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.store2.FavoriteStoreNumberRepository;

public abstract class FavoriteStoreNumberRepositoryModule implements Factory {

    public static FavoriteStoreNumberRepository provideFavoriteStoreNumberRepository(AppModule module, UserAccountRepository userAccountRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideFavoriteStoreNumberRepository(userAccountRepository));
    }
}
