package app.di2;

import data.UserAccountRepository;
import ii.c_2;
import ii.d_2;
import resources.AppRepository;
import storage.UserStorage;
import store.StoreRepository;

public abstract class AppRepositoryModule implements d_2 {

    /**
     * AppRepository needs the account, store and storage repositories; several other repositories
     * are then built over it.
     */
    public static AppRepository provideAppRepository(AppModule module, UserAccountRepository userAccountRepository, StoreRepository storeRepository, UserStorage userStorage) {
        return c_2.d(module.provideAppRepository(userAccountRepository, storeRepository, userStorage));
    }
}
