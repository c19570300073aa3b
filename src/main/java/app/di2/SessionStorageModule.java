package app.di2;

import app.auth3.TokenManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import session.SessionStorage;

public abstract class SessionStorageModule implements Factory {

    /**
     * SessionStorage is built on TokenManager, so token setup comes before it.
     */
    public static SessionStorage provideSessionStorage(NetworkModule module, TokenManager tokenManager) {
        return Preconditions.checkNotNullFromProvides(module.createSessionStorage(tokenManager));
    }
}
