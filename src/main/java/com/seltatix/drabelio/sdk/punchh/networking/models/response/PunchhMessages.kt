/*
 * Wraps the list of messages found under the JSON key messages.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

class PunchhMessages(
    @SerializedName("messages")
    val messages: List<PunchhMessage>
)
