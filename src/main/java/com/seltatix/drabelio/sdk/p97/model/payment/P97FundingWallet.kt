/*
 * Serializable entry for one funding provider, carrying its support and PIN flags, authLimit and
 * its wallets.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class P97FundingWallet(
    val fundingProviderName:String,
    val isSupported:Boolean,
    val pinRequired: Boolean,
    val authLimit : Double,
    val wallets:List<P97Wallet>
)
