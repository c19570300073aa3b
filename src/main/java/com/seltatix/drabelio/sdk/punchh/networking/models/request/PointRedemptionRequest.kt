package com.seltatix.drabelio.sdk.punchh.networking.models.request

import eh.Redemption
import q9.c_2

/**
 * Only redeemableId is required; every other field defaults to null.
 */
data class PointRedemptionRequest(
    @c_2("client") val client: String? = null,
    @c_2("redeemable_id") val redeemableId: Long,
    @c_2("location_id") val locationId: String? = null,
    @c_2("latitude") val latitude: Double? = null,
    @c_2("longitude") val longitude: Double? = null,
    @c_2("gps_accuracy") val gpsAccuracy: Int? = null
) {
    companion object {
        // Always throws.
        fun create(clientId: String?, redemption: Redemption): PointRedemptionRequest {
            throw NullPointerException()
        }
    }
}
