/*
 * Creates the extra headers provider from the config that HeaderSourceModule builds;
 * AuthInterceptorModule, HeaderInterceptorModule and the FuelStore service module all take this
 * provider.
 */
package app.di2;

import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.P97Config;

public abstract class P97Module implements Factory {

    public static P97HeadersProvider provideP97HeadersProvider(NetworkProvidersModule module, P97Config config) {
        return Preconditions.checkNotNullFromProvides(module.provideP97HeadersProvider(config));
    }
}
