package app.di2;

import ii.c_2;
import ii.d_2;
import app.useraction.UserActionListener;

public abstract class UserActionListenerModule implements d_2 {

    /**
     * The listener is whatever provideAppConfig returns; it has no other inputs.
     */
    public static UserActionListener provideUserActionListener(AppModule module) {
        return c_2.d(module.provideAppConfig());
    }
}
