/*
 * Builds an OkHttpClient from the given builder alone, with no interceptor or authenticator
 * argument, unlike OkHttpClientModule.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class BasicOkHttpClientModule implements Factory {

    public static OkHttpClient provideBasicOkHttpClient(NetworkProvidersModule module, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(module.provideBasicOkHttpClient(builder));
    }
}
