package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/** Category used for displaying the offer within the card. */
data class PARCardDisplayCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
