package app.push

import app.di2.UserActionHandler

/**
 * Hands the push token and the incoming push messages to the listeners the app registers at
 * start.
 */
interface CheckoutCallbacks {

    fun addPushTokenListener(pushTokenListener: (String?) -> Unit)

    fun addPushNotificationListener(pushNotificationHandler: (UserActionHandler.PushNotificationData) -> Unit)

    /** Hands a received push message's data to every push listener, in the order they were added. */
    fun onPushNotification(data: Map<String, Any>)
}
