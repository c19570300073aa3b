/*
 * One display category read from JSON; if its key is missing, rank defaults to 0 and ageRestricted
 * to false.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DisplayCategory(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("ageRestricted") val ageRestricted: Boolean = false
)
