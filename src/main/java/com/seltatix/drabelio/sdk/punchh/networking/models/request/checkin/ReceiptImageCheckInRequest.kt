package com.seltatix.drabelio.sdk.punchh.networking.models.request.checkin

import com.google.gson.annotations.SerializedName

/**
 * Represents a network request model for receipt image check-in.
 */
data class ReceiptImageCheckInRequest(
    @SerializedName("receipt_url")
    val receiptUrl: String,
    @SerializedName("client")
    val client: String?,
    @SerializedName("manual")
    val manuallyEntered: Boolean? = null,
    @SerializedName("gps_accuracy")
    val gpsAccuracy: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null
)
