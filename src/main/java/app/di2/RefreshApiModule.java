package app.di2;

import app.drabelio.service.DrabeLioApi;
import app.auth3.DrabeLioConfig;
import ii.c_2;
import ii.d_2;
import xk.z_2;

public abstract class RefreshApiModule implements d_2 {

    /**
     * A second DrabeLioApi, from provideRefreshApi; TokenRefreshAuthenticatorModule takes one as
     * refreshApi.
     */
    public static DrabeLioApi provideRefreshApi(NetworkProvidersModule module, z_2 httpClient, DrabeLioConfig config) {
        return c_2.d(module.provideRefreshApi(httpClient, config));
    }
}
