package app.di2;

import ii.c_2;
import ii.d_2;
import app.ui.FuelViewModel;

public abstract class FuelViewModelModule implements d_2 {

    /**
     * The view model comes from provideAnalyticsTracker, with no inputs.
     */
    public static FuelViewModel provideFuelViewModel(AppModule module) {
        return c_2.d(module.provideAnalyticsTracker());
    }
}
