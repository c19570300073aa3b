/*
 * Obtains the AccountService from AppModule.provideAuthRepository over the given UserRepository; a
 * null result throws instead of being returned.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.option.UserRepository;
import app.repository.AccountService;

public abstract class AccountServiceModule implements Factory {

    public static AccountService provideAccountService(AppModule module, UserRepository userRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(userRepository));
    }
}
