/*
 * Keeps in-memory lists of push token and notification listeners and fans each incoming
 * notification payload out to every registered notification listener. Registration only appends,
 * so adding the same lambda twice makes it run twice per notification.
 */
package app.di2

import android.content.Context
import app.push.CheckoutCallbacks
import app.ui.util.NotificationUtils
import java.util.concurrent.atomic.AtomicReference

class PushNotificationRepository(
    private val context: Context
) : CheckoutCallbacks {
    /**
     * Read once at construction; context is usable here because the constructor property is
     * assigned before body initialisers run.
     */
    private val pushEnabledState = AtomicReference(areNotificationsEnabled())

    private val pushTokenListeners = mutableListOf<(String?) -> Unit>()
    private val pushNotificationListeners = mutableListOf<((UserActionHandler.PushNotificationData) -> Unit)>()

    private val pendingListeners = mutableListOf<Any>()

    override fun addPushTokenListener(pushTokenListener: (String?) -> Unit) {
        pushTokenListeners.add(pushTokenListener)
    }

    override fun addPushNotificationListener(pushNotificationHandler: (UserActionHandler.PushNotificationData) -> Unit) {
        pushNotificationListeners.add(pushNotificationHandler)
    }

    override fun onPushNotification(data: Map<String, Any>) {
        // Iterates over a copy, so a listener that registers another during dispatch does not
        // break the loop. Each listener gets its own wrapper around the same map.
        pushNotificationListeners.toList().forEach { it(UserActionHandler.PushNotificationData(data)) }
    }

    private fun areNotificationsEnabled(): Boolean {
        return NotificationUtils.areNotificationsEnabled(context)
    }

}
