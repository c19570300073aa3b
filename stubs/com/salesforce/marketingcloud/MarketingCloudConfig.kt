// Stand-in for the Salesforce Marketing Cloud SDK (not served): the push module's settings.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}

class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId = builder.applicationId
    val accessToken = builder.accessToken
    val senderId = builder.senderId
    val marketingCloudServerUrl = builder.marketingCloudServerUrl
    val mid = builder.mid
    val notificationCustomizationOptions = builder.notificationCustomizationOptions
    val inboxEnabled = builder.inboxEnabled
    val delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet
    val urlHandler = builder.urlHandler

    class Builder {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var marketingCloudServerUrl: String? = null
        internal var mid: String? = null
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        internal var inboxEnabled = false
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var urlHandler: UrlHandler? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) =
            apply { notificationCustomizationOptions = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) =
            apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }

        /**
         * Builds with no checks in this stub. The SDK's build rejects a config that lacks required
         * settings such as the application id or access token.
         */
        fun build(context: Context) = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
