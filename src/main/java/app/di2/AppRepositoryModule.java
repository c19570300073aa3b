package app.di2;

import data.UserAccountRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import resources.AppRepository;
import storage.UserStorage;
import store.StoreRepository;

public abstract class AppRepositoryModule implements Factory {

    /**
     * AppRepository needs the account, store and storage repositories; several other repositories
     * are then built over it.
     */
    public static AppRepository provideAppRepository(AppModule module, UserAccountRepository userAccountRepository, StoreRepository storeRepository, UserStorage userStorage) {
        return Preconditions.checkNotNullFromProvides(module.provideAppRepository(userAccountRepository, storeRepository, userStorage));
    }
}
