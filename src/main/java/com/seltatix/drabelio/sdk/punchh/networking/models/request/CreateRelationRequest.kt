/*
 * Gson request body for creating a relation. The relation defaults to "kid", and the birthday is
 * sent as a plain string with no format check.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateRelationRequest (
    @SerializedName("client") val client: String?,
    @SerializedName("relation") val relation: String = "kid",
    @SerializedName("name") val name: String,
    @SerializedName("birthday") val birthday: String,
)
