package app.di2;

import ii.c_2;
import ii.d_2;
import app.useraction.AppReviewActions;

public abstract class AppReviewActionsModule implements d_2 {

    /**
     * Comes from provideActivityInitializerFactory, with no dependencies beyond the module.
     */
    public static AppReviewActions provideAppReviewActions(AppModule module) {
        return c_2.d(module.provideActivityInitializerFactory());
    }
}
