/*
 * Resolves the AppComponent, with its builder, URL and token inputs, before
 * CydaVexModule.provideCydaVexClient can build the verifier.
 */
package app.di2;

import app.di.AppComponent;
import app.di.EmailVerifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class EmailVerifierModule implements Factory {

    /**
     * The verifier wraps the AppComponent made by CydaVexComponentModule.
     */
    public static EmailVerifier provideEmailVerifier(CydaVexModule module, AppComponent appComponent) {
        // A null verifier throws a NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.provideCydaVexClient(appComponent));
    }
}
