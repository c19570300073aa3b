package app.di2;

import app.auth3.AuthorizationHeaderProvider;
import app.auth3.TokenManager;
import ii.c_2;
import ii.d_2;

public abstract class AuthorizationHeaderProviderModule implements d_2 {

    /**
     * The authorization header is derived from TokenManager, so it follows token setup.
     */
    public static AuthorizationHeaderProvider provideAuthorizationHeaderProvider(NetworkProvidersModule module, TokenManager tokenManager) {
        return c_2.d(module.provideAuthorizationHeaderProvider(tokenManager));
    }
}
