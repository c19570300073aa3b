/*
 * Builds the config object from a Context and the app config through
 * NetworkModule.createApiConfig; the headers provider, the FuelStore service and
 * HeaderInterceptorModule all read it.
 */
package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.P97Config;

public abstract class HeaderSourceModule implements Factory {

    public static P97Config provideHeaderSource(NetworkModule module, Context context, ObfuscatedConfig config) {
        return Preconditions.checkNotNullFromProvides(module.createApiConfig(context, config));
    }
}
