/*
 * Creates the push notification repository and hands that same object back as its
 * CheckoutCallbacks interface, so the second method needs the first's result.
 */
package app.di2

import android.content.Context
import app.push.CheckoutCallbacks

class PushModule {
    fun createPushNotificationRepository(context: Context): PushNotificationRepository {
        return PushNotificationRepository(context)
    }

    fun providePushNotificationService(pushNotificationRepository: PushNotificationRepository): CheckoutCallbacks {
        return pushNotificationRepository
    }
}
