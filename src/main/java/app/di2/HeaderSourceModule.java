package app.di2;

import android.content.Context;
import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import ii.c_2;
import ii.d_2;
import app.p97.P97Config;

public abstract class HeaderSourceModule implements d_2 {

    /**
     * Builds the P97Config from context and config; the header and service providers consume it.
     */
    public static P97Config provideHeaderSource(NetworkModule module, Context context, ObfuscatedConfig config) {
        return c_2.d(module.createApiConfig(context, config));
    }
}
