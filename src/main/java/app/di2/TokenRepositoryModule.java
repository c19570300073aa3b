package app.di2;

import ii.c_2;
import ii.d_2;
import repository.TokenRepository;
import resources.AppRepository;

public abstract class TokenRepositoryModule implements d_2 {

    /**
     * Built over AppRepository, so it follows the whole AppRepository chain.
     */
    public static TokenRepository provideTokenRepository(AppModule module, AppRepository appRepository) {
        return c_2.d(module.provideTokenRepository(appRepository));
    }
}
