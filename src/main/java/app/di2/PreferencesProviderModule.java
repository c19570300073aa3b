package app.di2;

import ii.c_2;
import ii.d_2;
import settings.PreferencesProvider;
import settings.SettingsConfig;

public abstract class PreferencesProviderModule implements d_2 {

    /**
     * Built from SettingsConfig through provideSettingsRepository on AppModule.
     */
    public static PreferencesProvider providePreferencesProvider(AppModule module, SettingsConfig config) {
        return c_2.d(module.provideSettingsRepository(config));
    }
}
