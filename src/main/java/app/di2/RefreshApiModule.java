/*
 * Builds a DrabeLioApi from the same OkHttpClient and DrabeLioConfig inputs as DrabeLioApiModule;
 * only the module method differs.
 */
package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class RefreshApiModule implements Factory {

    /**
     * A second DrabeLioApi, from provideRefreshApi; TokenRefreshAuthenticatorModule takes one as
     * refreshApi.
     */
    public static DrabeLioApi provideRefreshApi(NetworkProvidersModule module, OkHttpClient httpClient, DrabeLioConfig config) {
        // A null API throws a NullPointerException here, so TokenRefreshAuthenticatorModule is not
        // handed null from this path.
        return Preconditions.checkNotNullFromProvides(module.provideRefreshApi(httpClient, config));
    }
}
