/*
 * Discount kinds a basket item can carry; Gson matches each constant to its lowercase JSON string
 * through SerializedName.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

enum class PunchhDiscountType {
    /**
     * Gson's enum adapter yields null for a string not listed here.
     */
    @SerializedName("card_completion")
    CARD_COMPLETION,
    @SerializedName("reward")
    REWARD,
    @SerializedName("redeemable")
    REDEEMABLE,
    @SerializedName("discount_amount")
    DISCOUNT_AMOUNT,
    @SerializedName("redemption_code")
    REDEMPTION_CODE,
    @SerializedName("subscription")
    SUBSCRIPTION,
    @SerializedName("fuel_reward")
    FUEL_REWARD
}
