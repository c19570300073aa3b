package app.di2;

import app.auth3.TokenManager;
import data.UserAccountRepository;
import app.dashin.WashStoreGateway;
import ii.c_2;
import ii.d_2;
import app.resources2.WashManager;

public abstract class WashManagerModule implements d_2 {

    /**
     * The manager needs the wash gateway, user account repository and TokenManager before it is
     * built.
     */
    public static WashManager provideWashManager(AppModule module, WashStoreGateway washStoreGateway, UserAccountRepository userAccountRepository, TokenManager tokenManager) {
        return c_2.d(module.provideWashRepository(washStoreGateway, userAccountRepository, tokenManager));
    }
}
