/*
 * Supplies a String produced by ConfigModule.provideApiKey from the app config; a null result
 * throws a NullPointerException rather than being injected.
 */
package app.di2;

import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ResponseStringModule implements Factory {

    public static String provideResponseString(ConfigModule module, ObfuscatedConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideApiKey(config));
    }
}
