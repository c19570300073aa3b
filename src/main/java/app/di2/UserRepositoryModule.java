/*
 * Supplies UserRepository through AppModule; LoyaltyOffersManagerModule also takes it, so the app
 * repository chain resolves before it.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.option.UserRepository;
import app.resources2.UserAccountRepository;

public abstract class UserRepositoryModule implements Factory {

    /**
     * UserRepository is built over UserAccountRepository; AccountService depends on it.
     */
    public static UserRepository provideUserRepository(AppModule module, UserAccountRepository appRepository) {
        // A null UserRepository throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository(appRepository));
    }
}
