/*
 * Exposes a PreferencesProvider binding that depends on PreferencesRepository, so the repository
 * is bound first.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import settings.PreferencesProvider;
import settings.PreferencesRepository;

public abstract class PreferencesProviderModule implements Factory {

    /**
     * Built from PreferencesRepository through provideSettingsRepository on AppModule.
     */
    public static PreferencesProvider providePreferencesProvider(AppModule module, PreferencesRepository config) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(config));
    }
}
