/*
 * Request body with one nullable value, serialized by Gson under the client key.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class EmailVerificationRequest(
    @SerializedName("client")
    val client: String?
)
