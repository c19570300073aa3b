package app.di2;

import checkout.CheckoutCallbacks;
import ii.c_2;
import ii.d_2;

public abstract class CheckoutCallbacksModule implements d_2 {

    /**
     * The callbacks come from providePushNotificationService over the push repository.
     */
    public static CheckoutCallbacks provideCheckoutCallbacks(PushModule module, PushNotificationRepository pushRepository) {
        return c_2.d(module.providePushNotificationService(pushRepository));
    }
}
