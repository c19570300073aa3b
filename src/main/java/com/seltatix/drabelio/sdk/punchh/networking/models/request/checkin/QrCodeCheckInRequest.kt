package com.seltatix.drabelio.sdk.punchh.networking.models.request.checkin

import com.google.gson.annotations.SerializedName

/**
 * Represents a request payload for performing a check-in operation using a QR code.
 *
 * Carries the decoded QR code together with optional client information, manual entry status,
 * location and GPS accuracy.
 */
data class QrCodeCheckInRequest(
    @SerializedName("qr_decoded")
    val qrCodeDecoded: String,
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
