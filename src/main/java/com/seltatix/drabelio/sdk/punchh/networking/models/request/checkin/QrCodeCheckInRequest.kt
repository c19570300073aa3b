package com.seltatix.drabelio.sdk.punchh.networking.models.request.checkin

import q9.c_2

/**
 * Represents a request payload for performing a check-in operation using a QR code.
 *
 * Carries the decoded QR code together with optional client information, manual entry status,
 * location and GPS accuracy.
 */
data class QrCodeCheckInRequest(
    @c_2("qr_decoded")
    val qrCodeDecoded: String,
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
