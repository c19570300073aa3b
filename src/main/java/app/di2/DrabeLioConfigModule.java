package app.di2;

import android.content.Context;
import app.auth3.DrabeLioConfig;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import ii.c_2;
import ii.d_2;

public abstract class DrabeLioConfigModule implements d_2 {

    /**
     * Feeds the client ID header and both API providers, so it comes before network setup.
     */
    public static DrabeLioConfig provideDrabeLioConfig(NetworkProvidersModule module, Context context, ObfuscatedConfig config) {
        return c_2.d(module.provideDrabeLioConfig(context, config));
    }
}
