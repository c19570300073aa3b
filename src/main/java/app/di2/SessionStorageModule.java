package app.di2;

import app.auth3.TokenManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.auth.UserStorage;

public abstract class SessionStorageModule implements Factory {

    /**
     * UserStorage is built on TokenManager, so token setup comes before it.
     */
    public static UserStorage provideSessionStorage(NetworkModule module, TokenManager tokenManager) {
        return Preconditions.checkNotNullFromProvides(module.createUserStorage(tokenManager));
    }
}
