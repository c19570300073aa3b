/*
 * Builds the dashin UserAccountRepository from the DrabeLioApi, device config, storage, error
 * mapper and TokenManager; ApiClientModule, FavoriteStoreNumberRepositoryModule,
 * AppRepositoryModule, StoreRepositoryModule and WashManagerModule take this repository.
 */
package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.TokenManager;
import app.dashin.UserAccountRepository;
import app.device.PunchhConfig;
import net.quavotia.NetworkErrorMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import storage.UserStorage;

public abstract class SessionModule implements Factory {

    /**
     * Built by provideDrabeLioUserRepository; storage and TokenManager are arguments, so both exist
     * before this repository does.
     */
    public static UserAccountRepository provideSession(AppModule module, DrabeLioApi drabeLioApi, PunchhConfig config, UserStorage userStorage, NetworkErrorMapper networkErrorMapper, TokenManager tokenManager) {
        // A null repository throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideDrabeLioUserRepository(drabeLioApi, config, userStorage, networkErrorMapper, tokenManager));
    }
}
