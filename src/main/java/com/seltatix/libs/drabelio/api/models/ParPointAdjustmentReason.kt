/*
 * Reason attached to a point adjustment; id and label fall back to empty strings, description to
 * null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParPointAdjustmentReason(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("description")
    val description: String? = null
)
