/*
 * Supplies TokenStorage from AppModule with no inputs; ProvidersGraphModule passes it into the
 * accessor.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.TokenStorage;

public abstract class TokenStorageModule implements Factory {

    public static TokenStorage provideTokenStorage(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenStorage());
    }
}
