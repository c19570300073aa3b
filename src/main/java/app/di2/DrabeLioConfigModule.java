/*
 * Builds DrabeLioConfig from a Context and the app config via NetworkProvidersModule; the client
 * ID header, DrabeLioApi, refresh API and offers repository modules all take it.
 */
package app.di2;

import android.content.Context;
import app.auth3.DrabeLioConfig;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DrabeLioConfigModule implements Factory {

    public static DrabeLioConfig provideDrabeLioConfig(NetworkProvidersModule module, Context context, ObfuscatedConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideDrabeLioConfig(context, config));
    }
}
