package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * accountBalance has no default and must be supplied; both lists default empty.
 */
data class PunchhCheckinAccountDetails(
    @c_2("rewards") val rewards: List<PunchhReward> = emptyList(),
    @c_2("banked_redemptions") val bankedRedemptions: List<PunchhRedemptionDetails> = emptyList(),
    @c_2("account_balance_details")
    val accountBalance: PunchhAccountBalance
)
