package app.di2;

import android.content.Context;
import ii.c_2;
import ii.d_2;

public abstract class PushNotificationRepositoryModule implements d_2 {

    /**
     * Built by PushModule from Context; CheckoutCallbacksModule consumes the result.
     */
    public static PushNotificationRepository providePushNotificationRepository(PushModule module, Context context) {
        return c_2.d(module.createPushNotificationRepository(context));
    }
}
