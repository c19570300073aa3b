package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import ii.c_2;
import ii.d_2;
import app.p97.P97Config;

public abstract class P97Module implements d_2 {

    /**
     * The headers provider is derived from the given P97Config.
     */
    public static P97HeadersProvider provideP97HeadersProvider(NetworkProvidersModule module, P97Config config) {
        return c_2.d(module.provideP97HeadersProvider(config));
    }
}
