/*
 * Creates the user agent header provider from the device config built by NetworkModule2;
 * AuthInterceptorModule takes it first among its five header providers.
 */
package app.di2;

import app.device.PunchhConfig;
import app.headers.UserAgentHeaderProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class UserAgentHeaderProviderModule implements Factory {

    public static UserAgentHeaderProvider provideUserAgentHeaderProvider(NetworkProvidersModule module, PunchhConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAgentHeaderProvider(config));
    }
}
