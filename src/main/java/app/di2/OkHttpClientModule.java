package app.di2;

import app.auth3.AuthInterceptor;
import app.auth3.TokenRefreshAuthenticator;
import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class OkHttpClientModule implements d_2 {

    /**
     * Takes the builder plus the interceptor and the refresh authenticator;
     * BasicOkHttpClientModule takes only the builder.
     */
    public static z_2 provideOkHttpClient(NetworkProvidersModule module, z_2.a_2 builder, AuthInterceptor authInterceptor, TokenRefreshAuthenticator tokenRefreshAuthenticator) {
        return c_2.d(module.provideOkHttpClient(builder, authInterceptor, tokenRefreshAuthenticator));
    }
}
