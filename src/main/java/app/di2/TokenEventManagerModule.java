/*
 * Supplies TokenEventManager from AppModule with no inputs; TokenManagerModule and
 * UserStorageModule both take it.
 */
package app.di2;

import app.auth3.TokenEventManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TokenEventManagerModule implements Factory {

    public static TokenEventManager provideTokenEventManager(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenEventManager());
    }
}
