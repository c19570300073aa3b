package app.di2;

import app.device.PunchhConfig;
import headers.UserAgentHeaderProvider;
import ii.c_2;
import ii.d_2;

public abstract class UserAgentHeaderProviderModule implements d_2 {

    /**
     * The user agent header is taken from the config, not directly from UserAgentInfo.
     */
    public static UserAgentHeaderProvider provideUserAgentHeaderProvider(NetworkProvidersModule module, PunchhConfig config) {
        return c_2.d(module.provideUserAgentHeaderProvider(config));
    }
}
