/*
 * Builds an OkHttpClient from the builder plus AuthInterceptor and TokenRefreshAuthenticator;
 * unlike BasicOkHttpClientModule, it needs both of those created before it.
 */
package app.di2;

import app.auth3.AuthInterceptor;
import app.auth3.TokenRefreshAuthenticator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientModule implements Factory {

    public static OkHttpClient provideOkHttpClient(NetworkProvidersModule module, OkHttpClient.Builder builder, AuthInterceptor authInterceptor, TokenRefreshAuthenticator tokenRefreshAuthenticator) {
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(builder, authInterceptor, tokenRefreshAuthenticator));
    }
}
