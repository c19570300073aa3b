package app.di2;

import app.auth3.TokenEventManager;
import ii.c_2;
import ii.d_2;

public abstract class TokenEventManagerModule implements d_2 {

    /**
     * Takes no inputs; both TokenManager and UserStorage take the result.
     */
    public static TokenEventManager provideTokenEventManager(AppModule module) {
        return c_2.d(module.provideTokenEventManager());
    }
}
