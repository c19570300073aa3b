/*
 * Creates the authorization header provider from TokenManager through NetworkProvidersModule, so
 * TokenManager is built first; the provider then feeds AuthInterceptorModule.
 */
package app.di2;

import app.auth3.AuthorizationHeaderProvider;
import app.auth3.TokenManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AuthorizationHeaderProviderModule implements Factory {

    public static AuthorizationHeaderProvider provideAuthorizationHeaderProvider(NetworkProvidersModule module, TokenManager tokenManager) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthorizationHeaderProvider(tokenManager));
    }
}
