/*
 * Supplies a String from ConfigModule.provideAppSetting for the given Context, throwing a
 * NullPointerException on a null result.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StringContextModule implements Factory {

    public static String provideString(ConfigModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAppSetting(context));
    }
}
