package app.di2;

import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class BasicOkHttpClientModule implements d_2 {

    /**
     * Built from the builder alone, without the interceptor or the authenticator.
     */
    public static z_2 provideBasicOkHttpClient(NetworkProvidersModule module, z_2.a_2 builder) {
        return c_2.d(module.provideBasicOkHttpClient(builder));
    }
}
