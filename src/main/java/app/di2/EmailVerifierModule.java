package app.di2;

import app.di.AppComponent;
import app.di.EmailVerifier;
import ii.c_2;
import ii.d_2;

public abstract class EmailVerifierModule implements d_2 {

    /**
     * The verifier wraps the AppComponent made by CydaVexComponentModule.
     */
    public static EmailVerifier provideEmailVerifier(CydaVexModule module, AppComponent appComponent) {
        return c_2.d(module.provideCydaVexClient(appComponent));
    }
}
