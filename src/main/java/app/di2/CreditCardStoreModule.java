/*
 * Supplies CreditCardStore through AppModule.provideSessionManager on the component that
 * HeaderInterceptorModule builds, so that component and its HttpClient come first.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.p97.P97Component;
import app.payment.p97.CreditCardStore;

public abstract class CreditCardStoreModule implements Factory {

    public static CreditCardStore provideCreditCardStore(AppModule module, P97Component p97Component) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionManager(p97Component));
    }
}
