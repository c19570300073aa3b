/*
 * Supplies PermissionsRepository through ContextProvidersModule.provideLocalCache, which needs
 * only a Context; a null return raises a NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.permissions.PermissionsRepository;

public abstract class PermissionsRepositoryModule implements Factory {

    public static PermissionsRepository providePermissionsRepository(ContextProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalCache(context));
    }
}
