/*
 * Builds the app config from the XorCipher that CatalogModule supplies; ClientBuilderModule,
 * DrabeLioConfigModule, HeaderSourceModule and others take that config.
 */
package app.di2;

import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import app.common.XorCipher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StockUtilsModule implements Factory {

    public static ObfuscatedConfig provideStockUtils(ConfigModule module, XorCipher obfuscator) {
        return Preconditions.checkNotNullFromProvides(module.provideApiConfiguration(obfuscator));
    }
}
