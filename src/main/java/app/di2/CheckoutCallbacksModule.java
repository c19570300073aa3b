/*
 * Builds CheckoutCallbacks via PushModule.providePushNotificationService on the
 * PushNotificationRepository, which PushNotificationRepositoryModule creates from a Context.
 */
package app.di2;

import app.push.CheckoutCallbacks;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CheckoutCallbacksModule implements Factory {

    public static CheckoutCallbacks provideCheckoutCallbacks(PushModule module, PushNotificationRepository pushRepository) {
        return Preconditions.checkNotNullFromProvides(module.providePushNotificationService(pushRepository));
    }
}
