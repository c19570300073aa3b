/*
 * Describes one stored payment card as a serializable value, with its display texts, card digits
 * and authorization limit.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

/**
 * When decoding, properties without defaults, such as imageUrl and authLimit, must be present in
 * the input; the others fall back to their defaults.
 */
@Serializable
data class P97Wallet(
    val userPaymentSourceId: Long,
    val cardIssuerId: String="",
    val firstSix: String = "",
    val lastFour: String="",
    val brandName: String,
    val mainDisplayText:String="",
    val secondaryDisplayText:String="",
    val imageUrl:String,
    val isCardSupported : Boolean,
    val authLimit:Double,
    val specialNotes:String="",
    val expDate:String=""

)
