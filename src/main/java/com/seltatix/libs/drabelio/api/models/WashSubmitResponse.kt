package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * checkIn defaults to null and each failure flag defaults to false; washCodes has no default.
 */
data class WashSubmitResponse(
    @c_2("transactionUUID")
    val transactionUUID: String,
    @c_2("checkIn")
    val checkIn: WashSubmitCheckIn? = null,
    @c_2("storeFailed")
    val storeFailed: Boolean = false,
    @c_2("redemptionFailed")
    val redemptionFailed: Boolean = false,
    @c_2("checkinFailed")
    val checkinFailed: Boolean = false,
    @c_2("washCodes")
    val washCodes: List<WashCode>
)
