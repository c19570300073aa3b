/*
 * Holds a release note, an upgrade flag read from the force_upgrade key into forcedUpdate, and a
 * notification style.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhVersionNotes(
    @SerializedName("note")
    val note: String,
    @SerializedName("force_upgrade")
    val forcedUpdate: Boolean,
    @SerializedName("notification_style")
    val notificationStyle: NotificationStyleEnumEntity
)
