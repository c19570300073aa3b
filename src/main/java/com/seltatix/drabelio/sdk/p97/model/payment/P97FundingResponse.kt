/*
 * Serializable holder for the list of funding wallets in a response.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class P97FundingResponse(
    val wallets:List<P97FundingWallet>
)
