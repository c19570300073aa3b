package app.di2;

import ii.c_2;
import ii.d_2;
import app.option.UserRepository;
import app.repository.AccountService;

public abstract class AccountServiceModule implements d_2 {

    /**
     * Built by provideAuthRepository over UserRepository, so that repository comes first.
     */
    public static AccountService provideAccountService(AppModule module, UserRepository userRepository) {
        return c_2.d(module.provideAuthRepository(userRepository));
    }
}
