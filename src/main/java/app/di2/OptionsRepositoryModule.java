package app.di2;

import ii.c_2;
import ii.d_2;
import option.OptionsRepository;
import resources.AppRepository;

public abstract class OptionsRepositoryModule implements d_2 {

    /**
     * Built by provideAccountRepository on AppModule, over AppRepository.
     */
    public static OptionsRepository provideOptionsRepository(AppModule module, AppRepository appRepository) {
        return c_2.d(module.provideAccountRepository(appRepository));
    }
}
