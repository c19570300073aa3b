package com.seltatix.drabelio.sdk.punchh.networking.models.request.checkin

import com.google.gson.annotations.SerializedName

/**
 * Represents a request payload for performing a check-in operation using a barcode.
 */
data class BarCodeCheckInRequest(
    @SerializedName("bar_code")
    val barCode: String,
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
