/*
 * Supplies AppReviewActions from AppModule.provideActivityInitializerFactory, which takes no
 * inputs; a null return fails with a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.useraction.AppReviewActions;

public abstract class AppReviewActionsModule implements Factory {

    public static AppReviewActions provideAppReviewActions(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityInitializerFactory());
    }
}
