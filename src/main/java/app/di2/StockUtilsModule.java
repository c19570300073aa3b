package app.di2;

import com.seltatix.apps.stock.utils.ObfuscatedConfig;
import app.common.XorCipher;
import ii.c_2;
import ii.d_2;

public abstract class StockUtilsModule implements d_2 {

    /**
     * Needs the XorCipher from CatalogModule; the resulting config feeds several other providers.
     */
    public static ObfuscatedConfig provideStockUtils(ConfigModule module, XorCipher obfuscator) {
        return c_2.d(module.provideApiConfiguration(obfuscator));
    }
}
