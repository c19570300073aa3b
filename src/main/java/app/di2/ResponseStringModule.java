package app.di2;

import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import ii.c_2;
import ii.d_2;

public abstract class ResponseStringModule implements d_2 {

    /**
     * StringContextModule also returns a bare String, so the type alone does not tell the two
     * apart.
     */
    public static String provideResponseString(ConfigModule module, ObfuscatedConfig config) {
        return c_2.d(module.provideApiKey(config));
    }
}
