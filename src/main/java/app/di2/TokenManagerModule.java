/*
 * Builds TokenManager from SecureTokenStore and TokenEventManager, so both come before it; the
 * session, storage, refresh authenticator and wash manager modules, among others, take
 * TokenManager.
 */
package app.di2;

import app.auth3.SecureTokenStore;
import app.auth3.TokenEventManager;
import app.auth3.TokenManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class TokenManagerModule implements Factory {

    public static TokenManager provideTokenManager(AppModule module, SecureTokenStore secureStore, TokenEventManager eventManager) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenManager(secureStore, eventManager));
    }
}
