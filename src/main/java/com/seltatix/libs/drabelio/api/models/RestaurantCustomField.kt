/*
 * Gson model of a restaurant custom field read from lower-case JSON keys; only validationregex is
 * optional, defaulting to null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class RestaurantCustomField(
    @SerializedName("id") val id: Long,
    @SerializedName("label") val label: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("validationregex") val validationregex: String? = null,
    @SerializedName("qualificationcriteriaip") val qualificationcriteriaip: String
)
