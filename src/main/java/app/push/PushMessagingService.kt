package app.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.DrabeLioApplication

/**
 * Receives the app's push messages and hands each one's data to the push listeners the
 * Application registers at start (a loyalty push for the signed-in member becomes a notification).
 */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        DrabeLioApplication.instance._pushNotificationRepository.onPushNotification(message.data)
    }
}
