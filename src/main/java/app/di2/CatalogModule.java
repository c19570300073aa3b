/*
 * Hands out the XorCipher made by ConfigModule; StockUtilsModule takes that cipher to build the
 * app config.
 */
package app.di2;

import app.common.XorCipher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CatalogModule implements Factory {

    public static XorCipher provideCatalog(ConfigModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideObfuscator());
    }
}
