package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.TokenManager;
import app.auth3.TokenRefreshAuthenticator;
import ii.c_2;
import ii.d_2;

public abstract class TokenRefreshAuthenticatorModule implements d_2 {

    /**
     * Needs TokenManager and a DrabeLioApi passed as refreshApi; OkHttpClientModule then takes this
     * authenticator.
     */
    public static TokenRefreshAuthenticator provideTokenRefreshAuthenticator(NetworkProvidersModule module, TokenManager tokenManager, DrabeLioApi refreshApi) {
        return c_2.d(module.provideTokenRefreshAuthenticator(tokenManager, refreshApi));
    }
}
