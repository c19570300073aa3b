/*
 * Builds WashManager via AppModule.provideWashRepository from the wash gateway, the dashin account
 * repository and TokenManager; each is built first, and a null result throws a
 * NullPointerException instead of being injected.
 */
package app.di2;

import app.auth3.TokenManager;
import app.dashin.UserAccountRepository;
import app.dashin.WashStoreGateway;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.resources2.WashManager;

public abstract class WashManagerModule implements Factory {

    public static WashManager provideWashManager(AppModule module, WashStoreGateway washStoreGateway, UserAccountRepository userAccountRepository, TokenManager tokenManager) {
        return Preconditions.checkNotNullFromProvides(module.provideWashRepository(washStoreGateway, userAccountRepository, tokenManager));
    }
}
