package com.seltatix.drabelio.sdk.punchh.networking.models.request.checkin

import q9.c_2

/**
 * Represents a network request model for receipt image check-in.
 */
data class ReceiptImageCheckInRequest(
    @c_2("receipt_url")
    val receiptUrl: String,
    @c_2("client")
    val client: String?,
    @c_2("manual")
    val manuallyEntered: Boolean? = null,
    @c_2("gps_accuracy")
    val gpsAccuracy: String? = null,
    @c_2("latitude")
    val latitude: String? = null,
    @c_2("location_id")
    val locationId: String? = null,
    @c_2("longitude")
    val longitude: String? = null
)
