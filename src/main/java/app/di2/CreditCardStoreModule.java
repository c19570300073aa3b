package app.di2;

import ii.c_2;
import ii.d_2;
import app.p97.P97Component;
import app.payment.p97.CreditCardStore;

public abstract class CreditCardStoreModule implements d_2 {

    /**
     * CreditCardStore comes from provideSessionManager, so the P97Component is needed first.
     */
    public static CreditCardStore provideCreditCardStore(AppModule module, P97Component p97Component) {
        return c_2.d(module.provideSessionManager(p97Component));
    }
}
