/*
 * Wraps where a purchased offer came from under the purchasedWith key.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedOfferSource(
    @SerializedName("purchasedWith") val purchasedWith: PurchasedWithOffer? = null
)
