/*
 * Holds purchase progress as quantity purchased against quantity required, both zero when absent.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class VarietyMemberProgress(
    @SerializedName("quantityRequired") val quantityRequired: Int = 0,
    @SerializedName("quantityPurchased") val quantityPurchased: Int = 0
)
