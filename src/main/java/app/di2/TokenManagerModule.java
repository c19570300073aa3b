package app.di2;

import app.auth3.SecureTokenStore;
import app.auth3.TokenEventManager;
import app.auth3.TokenManager;
import ii.c_2;
import ii.d_2;

public abstract class TokenManagerModule implements d_2 {

    /**
     * TokenManager needs the secure store and event manager; many network providers depend on it
     * in turn.
     */
    public static TokenManager provideTokenManager(AppModule module, SecureTokenStore secureStore, TokenEventManager eventManager) {
        return c_2.d(module.provideTokenManager(secureStore, eventManager));
    }
}
