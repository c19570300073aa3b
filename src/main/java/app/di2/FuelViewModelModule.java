/*
 * Supplies an ErrorMessageProvider from AppModule.provideAnalyticsTracker, which takes no
 * arguments; a null return throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.ui.ErrorMessageProvider;

public abstract class FuelViewModelModule implements Factory {

    public static ErrorMessageProvider provideFuelViewModel(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker());
    }
}
