/*
 * Holds eight optional string answers, upf0 through upf7, for Gson serialization.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class ProfileFieldAnswers(
    @SerializedName("upf0") var upf0: String? = null,
    @SerializedName("upf1") var upf1: String? = null,
    @SerializedName("upf2") var upf2: String? = null,
    @SerializedName("upf3") var upf3: String? = null,
    @SerializedName("upf4") var upf4: String? = null,
    @SerializedName("upf5") var upf5: String? = null,
    @SerializedName("upf6") var upf6: String? = null,
    @SerializedName("upf7") var upf7: String? = null
)
