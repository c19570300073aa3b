package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.option.UserRepository;
import resources.AppRepository;

public abstract class UserRepositoryModule implements Factory {

    /**
     * UserRepository is built over AppRepository; AccountService depends on it.
     */
    public static UserRepository provideUserRepository(AppModule module, AppRepository appRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUserRepository(appRepository));
    }
}
