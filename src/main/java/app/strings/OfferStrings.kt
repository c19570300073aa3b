package app.strings

import com.seltatix.apps.stock.R

/**
 * String resources for the offers notification channel.
 */
object OfferStrings {
    @JvmField val notificationChannelId = R.string.offers_notification_channel_id
    @JvmField val notificationChannelName = R.string.offers_notification_channel_name
    @JvmField val notificationChannelDescription = R.string.offers_notification_channel_description
    @JvmField val foodDashcashNotes = R.string.offer_food_dashcash_notes
    @JvmField val washNotes = R.string.offer_wash_notes
    @JvmField val expiresOn = R.string.offer_expires_on
}
