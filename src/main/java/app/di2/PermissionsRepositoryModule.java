package app.di2;

import android.content.Context;
import ii.c_2;
import ii.d_2;
import app.permissions.PermissionsRepository;

public abstract class PermissionsRepositoryModule implements d_2 {

    /**
     * Built by ContextProvidersModule.provideLocalCache from the Context alone.
     */
    public static PermissionsRepository providePermissionsRepository(ContextProvidersModule module, Context context) {
        return c_2.d(module.provideLocalCache(context));
    }
}
