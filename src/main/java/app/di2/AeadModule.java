package app.di2;

import android.content.Context;
import ii.c_2;
import ii.d_2;
import z6.a_2;

public abstract class AeadModule implements d_2 {

    /**
     * Its result feeds SecureTokenStoreModule, so token storage waits on it.
     */
    public static a_2 provideAead(AppModule module, Context context) {
        return c_2.d(module.provideAead(context));
    }
}
