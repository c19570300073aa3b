package app.di2;

import ii.c_2;
import ii.d_2;
import app.option.UserRepository;
import resources.AppRepository;

public abstract class UserRepositoryModule implements d_2 {

    /**
     * UserRepository is built over AppRepository; AccountService depends on it.
     */
    public static UserRepository provideUserRepository(AppModule module, AppRepository appRepository) {
        return c_2.d(module.provideUserRepository(appRepository));
    }
}
