/*
 * Supplies ProfileRepository from AppModule with no inputs; ProvidersGraphModule passes it as the
 * last accessor argument.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.ProfileRepository;

public abstract class ProfileRepositoryModule implements Factory {

    public static ProfileRepository provideProfileRepository(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideProfileRepository());
    }
}
