package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.TokenManager;
import app.auth3.TokenRefreshAuthenticator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TokenRefreshAuthenticatorModule implements Factory {

    /**
     * Needs TokenManager and a DrabeLioApi passed as refreshApi; OkHttpClientModule then takes this
     * authenticator.
     */
    public static TokenRefreshAuthenticator provideTokenRefreshAuthenticator(NetworkProvidersModule module, TokenManager tokenManager, DrabeLioApi refreshApi) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenRefreshAuthenticator(tokenManager, refreshApi));
    }
}
