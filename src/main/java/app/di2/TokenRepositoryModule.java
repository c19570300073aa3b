/*
 * Supplies a StoreDataSource through AppModule.provideUserAccountSource; OptionsRepositoryModule
 * yields the same type from the same repository through a different module method.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.option.StoreDataSource;
import app.resources2.UserAccountRepository;

public abstract class TokenRepositoryModule implements Factory {

    /**
     * Built over UserAccountRepository, so it follows the whole UserAccountRepository chain.
     */
    public static StoreDataSource provideTokenRepository(AppModule module, UserAccountRepository appRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAccountSource(appRepository));
    }
}
