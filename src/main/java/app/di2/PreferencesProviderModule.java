package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import settings.PreferencesProvider;
import settings.SettingsConfig;

public abstract class PreferencesProviderModule implements Factory {

    /**
     * Built from SettingsConfig through provideSettingsRepository on AppModule.
     */
    public static PreferencesProvider providePreferencesProvider(AppModule module, SettingsConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(config));
    }
}
