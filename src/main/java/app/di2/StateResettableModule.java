package app.di2;

import ii.c_2;
import ii.d_2;
import settings.SettingsStore;
import settings.StateResettable;

public abstract class StateResettableModule implements d_2 {

    /**
     * Built from SettingsStore through provideRewardsRepository on AppModule.
     */
    public static StateResettable provideStateResettable(AppModule module, SettingsStore settingsStore) {
        return c_2.d(module.provideRewardsRepository(settingsStore));
    }
}
