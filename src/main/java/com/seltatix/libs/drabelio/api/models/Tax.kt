/*
 * Gson-mapped pair of a tax label and its amount.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class Tax(
    @SerializedName("label") val label: String,
    @SerializedName("tax") val tax: Double,
)
