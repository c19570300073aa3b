/*
 * Groups a check-in's account state: reward and banked-redemption lists that default to empty,
 * plus a required balance object.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

/**
 * The balance property is named accountBalance in Kotlin but is read from the
 * account_balance_details key.
 */
data class PunchhCheckinAccountDetails(
    @SerializedName("rewards") val rewards: List<PunchhReward> = emptyList(),
    @SerializedName("banked_redemptions") val bankedRedemptions: List<PunchhRedemptionDetails> = emptyList(),
    @SerializedName("account_balance_details")
    val accountBalance: PunchhAccountBalance
)
