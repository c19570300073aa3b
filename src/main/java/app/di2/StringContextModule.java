package app.di2;

import android.content.Context;
import ii.c_2;
import ii.d_2;

public abstract class StringContextModule implements d_2 {

    /**
     * Returns a bare String from Context, the same type as ResponseStringModule's result.
     */
    public static String provideString(ConfigModule module, Context context) {
        return c_2.d(module.provideAppSetting(context));
    }
}
