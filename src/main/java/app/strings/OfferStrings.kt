package app.strings

import com.seltatix.apps.stock.R

/**
 * String resources for the offers notification channel.
 */
object OfferStrings {
    @JvmField val notificationChannelId = R.string.offers_notification_channel_id
    @JvmField val notificationChannelName = R.string.offers_notification_channel_name
    @JvmField val notificationChannelDescription = R.string.offers_notification_channel_description
}
