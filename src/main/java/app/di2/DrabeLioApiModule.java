package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public abstract class DrabeLioApiModule implements Factory {

    /**
     * Takes the same inputs as RefreshApiModule but is built through provideDrabeLioApi.
     */
    public static DrabeLioApi provideDrabeLioApi(NetworkProvidersModule module, OkHttpClient httpClient, DrabeLioConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideDrabeLioApi(httpClient, config));
    }
}
