package app.di2;

import ii.c_2;
import ii.d_2;
import repository.TokenStorage;

public abstract class TokenStorageModule implements d_2 {

    /**
     * Takes no inputs beyond the module; ProvidersGraphModule consumes the result.
     */
    public static TokenStorage provideTokenStorage(AppModule module) {
        return c_2.d(module.provideTokenStorage());
    }
}
