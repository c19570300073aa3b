package app.di2;

import app.auth3.ClientIdHeaderProvider;
import app.auth3.DrabeLioConfig;
import ii.c_2;
import ii.d_2;

public abstract class ClientIdHeaderProviderModule implements d_2 {

    /**
     * The client ID header is derived from the DrabeLioConfig passed in here.
     */
    public static ClientIdHeaderProvider provideClientIdHeaderProvider(NetworkProvidersModule module, DrabeLioConfig config) {
        return c_2.d(module.provideClientIdHeaderProvider(config));
    }
}
