/*
 * Gives a purchased offer's point cost and whether it can be returned. An explicit JSON null
 * leaves offerIsReturnable null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedEarningMechanism(

    @SerializedName("offerIsReturnable")
    val offerIsReturnable: Boolean? = false,

    @SerializedName("pointCost")
    val pointCost: Int = 0
)
