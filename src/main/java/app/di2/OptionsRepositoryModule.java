package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import option.OptionsRepository;
import resources.AppRepository;

public abstract class OptionsRepositoryModule implements Factory {

    /**
     * Built by provideAccountRepository on AppModule, over AppRepository.
     */
    public static OptionsRepository provideOptionsRepository(AppModule module, AppRepository appRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountRepository(appRepository));
    }
}
