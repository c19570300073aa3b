/*
 * Supplies StateResettable over SettingsImpl via AppModule, so SettingsImpl is bound first.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import settings.SettingsImpl;
import settings.StateResettable;

public abstract class StateResettableModule implements Factory {

    /**
     * Built from SettingsImpl through provideRewardsRepository on AppModule.
     */
    public static StateResettable provideStateResettable(AppModule module, SettingsImpl settingsStore) {
        // checkNotNullFromProvides rejects a null return with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRewardsRepository(settingsStore));
    }
}
