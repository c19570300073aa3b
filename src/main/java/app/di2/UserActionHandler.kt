package app.di2

/**
 * Push messages as the push listeners receive them.
 */
object UserActionHandler {

    /** One received push message: its data payload. */
    data class PushNotificationData(val data: Map<String, Any>)
}
