/*
 * Gson model of a wash submit reply with an optional check-in, per-step failure flags and wash
 * codes.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Absent flags read false and an absent checkIn reads null, with or without these defaults.
 */
data class WashSubmitResponse(
    @SerializedName("transactionUUID")
    val transactionUUID: String,
    @SerializedName("checkIn")
    val checkIn: WashSubmitCheckIn? = null,
    @SerializedName("storeFailed")
    val storeFailed: Boolean = false,
    @SerializedName("redemptionFailed")
    val redemptionFailed: Boolean = false,
    @SerializedName("checkinFailed")
    val checkinFailed: Boolean = false,
    @SerializedName("washCodes")
    val washCodes: List<WashCode>
)
