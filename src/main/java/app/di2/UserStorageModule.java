/*
 * Builds the storage-package UserStorage from a Context, TokenManager and TokenEventManager;
 * SessionModule, ApiClientModule, AppRepositoryModule and ClientConfigModule take it, so token
 * setup comes before all four.
 */
package app.di2;

import android.content.Context;
import app.auth3.TokenEventManager;
import app.auth3.TokenManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import storage.UserStorage;

public abstract class UserStorageModule implements Factory {

    public static UserStorage provideUserStorage(AppModule module, Context context, TokenManager tokenManager, TokenEventManager tokenEventManager) {
        return Preconditions.checkNotNullFromProvides(module.provideUserStorage(context, tokenManager, tokenEventManager));
    }
}
