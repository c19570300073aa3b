package app.di2;

import android.content.Context;
import app.auth3.TokenEventManager;
import app.auth3.TokenManager;
import ii.c_2;
import ii.d_2;
import storage.UserStorage;

public abstract class UserStorageModule implements d_2 {

    /**
     * UserStorage depends on TokenManager and TokenEventManager, so both must exist before storage
     * is built.
     */
    public static UserStorage provideUserStorage(AppModule module, Context context, TokenManager tokenManager, TokenEventManager tokenEventManager) {
        return c_2.d(module.provideUserStorage(context, tokenManager, tokenEventManager));
    }
}
