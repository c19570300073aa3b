/*
 * Creates PushNotificationRepository from a Context through PushModule; CheckoutCallbacksModule
 * takes it, and a null return throws a NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PushNotificationRepositoryModule implements Factory {

    public static PushNotificationRepository providePushNotificationRepository(PushModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createPushNotificationRepository(context));
    }
}
