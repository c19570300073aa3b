package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import repository.TokenRepository;
import resources.AppRepository;

public abstract class TokenRepositoryModule implements Factory {

    /**
     * Built over AppRepository, so it follows the whole AppRepository chain.
     */
    public static TokenRepository provideTokenRepository(AppModule module, AppRepository appRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenRepository(appRepository));
    }
}
