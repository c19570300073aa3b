package app.di2;

import app.common.XorCipher;
import ii.c_2;
import ii.d_2;

public abstract class CatalogModule implements d_2 {

    /**
     * Supplies the XorCipher that StockUtilsModule needs to build its config.
     */
    public static XorCipher provideCatalog(ConfigModule module) {
        return c_2.d(module.provideObfuscator());
    }
}
