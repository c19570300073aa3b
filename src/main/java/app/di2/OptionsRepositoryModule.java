/*
 * Supplies a StoreDataSource on the resources2 UserAccountRepository from AppRepositoryModule;
 * TokenRepositoryModule returns the same type from provideUserAccountSource.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.option.StoreDataSource;
import app.resources2.UserAccountRepository;

public abstract class OptionsRepositoryModule implements Factory {

    /**
     * Built by provideAccountRepository on AppModule, over UserAccountRepository.
     */
    public static StoreDataSource provideOptionsRepository(AppModule module, UserAccountRepository appRepository) {
        // checkNotNullFromProvides throws rather than inject a null StoreDataSource.
        return Preconditions.checkNotNullFromProvides(module.provideAccountRepository(appRepository));
    }
}
