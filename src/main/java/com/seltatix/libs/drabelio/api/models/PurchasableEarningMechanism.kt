/*
 * Wraps an offer's point cost, which is zero when absent.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasableEarningMechanism (
    @SerializedName("pointCost")
    val pointCost: Int = 0
)
