/*
 * Gson turns a response's notification style string into one of these constants by its
 * SerializedName, and value keeps that string.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

enum class NotificationStyleEnumEntity(val value: String) {
    @SerializedName("local_notification")
    LOCAL_NOTIFICATON("local_notification"),

    @SerializedName("popup")
    POPUP_NOTIFICATION("popup"),
}
