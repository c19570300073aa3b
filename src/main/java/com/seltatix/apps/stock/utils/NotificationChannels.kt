package com.seltatix.apps.stock.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.resources2.ResourceIds2

object NotificationChannels {
    private fun createChannels(context: Context) {
        //only need channel creation on version 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(ResourceIds2.resIdLowerN0) //Name of the Notification Channel
            // Android fixes a channel's importance once it is created on a device, so changing
            // this value does not affect existing installs.
            val importance = NotificationManager.IMPORTANCE_DEFAULT //Importance of the Notification Channel
            val CHANNEL_DESCRIPTION = context.getString(ResourceIds2.resIdLowerM0) //Description of the Notification Channel

            // The channel id comes from a string resource. Notifications must post to this same id
            // to use the channel.
            val notificationChannel =
                NotificationChannel(context.getString(ResourceIds2.resIdLowerK4), channelName, importance)
            notificationChannel.description = CHANNEL_DESCRIPTION

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            // Creating a channel whose id already exists updates only its name and description, so
            // initialize can run on every start.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Prepare any data needed for notifications
     *
     * @param context A context
     */
    @JvmStatic
    fun initialize(context: Context) {
        createChannels(context)
    }
}
