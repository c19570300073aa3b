package app.di2;

import app.dashin.UserAccountRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import storage.UserStorage;
import app.store2.StoreRepository;

public abstract class AppRepositoryModule implements Factory {

    /**
     * The app repository needs the account, store and storage repositories; several other repositories
     * are then built over it.
     */
    public static app.resources2.UserAccountRepository provideAppRepository(AppModule module, UserAccountRepository userAccountRepository, StoreRepository storeRepository, UserStorage userStorage) {
        return Preconditions.checkNotNullFromProvides(module.provideAppRepository(userAccountRepository, storeRepository, userStorage));
    }
}
