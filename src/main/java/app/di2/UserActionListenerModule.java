/*
 * Supplies UserActionListener from AppModule.provideAppConfig, which takes no arguments; a null
 * return throws a NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.useraction.UserActionListener;

public abstract class UserActionListenerModule implements Factory {

    public static UserActionListener provideUserActionListener(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppConfig());
    }
}
