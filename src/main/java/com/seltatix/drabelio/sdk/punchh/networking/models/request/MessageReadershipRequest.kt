/*
 * Request body sending message ids as one string under user_rich_notifications.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class MessageReadershipRequest(
    @SerializedName("user_rich_notifications")
    val commaSeparatedMessageIds: String = ""
)
