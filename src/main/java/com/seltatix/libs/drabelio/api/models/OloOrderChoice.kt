/*
 * Gson model of a chosen option: its name and quantity.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class OloOrderChoice(
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int
)
