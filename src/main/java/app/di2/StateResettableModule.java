package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import settings.SettingsStore;
import settings.StateResettable;

public abstract class StateResettableModule implements Factory {

    /**
     * Built from SettingsStore through provideRewardsRepository on AppModule.
     */
    public static StateResettable provideStateResettable(AppModule module, SettingsStore settingsStore) {
        return Preconditions.checkNotNullFromProvides(module.provideRewardsRepository(settingsStore));
    }
}
