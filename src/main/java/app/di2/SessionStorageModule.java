package app.di2;

import app.auth3.TokenManager;
import ii.c_2;
import ii.d_2;
import session.SessionStorage;

public abstract class SessionStorageModule implements d_2 {

    /**
     * SessionStorage is built on TokenManager, so token setup comes before it.
     */
    public static SessionStorage provideSessionStorage(NetworkModule module, TokenManager tokenManager) {
        return c_2.d(module.createSessionStorage(tokenManager));
    }
}
