package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class DrabeLioApiModule implements d_2 {

    /**
     * Takes the same inputs as RefreshApiModule but is built through provideDrabeLioApi.
     */
    public static DrabeLioApi provideDrabeLioApi(NetworkProvidersModule module, z_2 httpClient, DrabeLioConfig config) {
        return c_2.d(module.provideDrabeLioApi(httpClient, config));
    }
}
