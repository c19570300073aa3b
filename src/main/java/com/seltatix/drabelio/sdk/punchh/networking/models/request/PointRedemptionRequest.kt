/*
 * Request body for redeeming an item by redeemable id, with optional client, location and position
 * fields serialized by Gson under snake_case keys.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import rewards.Redemption
import com.google.gson.annotations.SerializedName

data class PointRedemptionRequest(
    @SerializedName("client") val client: String? = null,
    @SerializedName("redeemable_id") val redeemableId: Long,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("gps_accuracy") val gpsAccuracy: Int? = null
) {
    companion object {
        // Always throws.
        fun create(clientId: String?, redemption: Redemption): PointRedemptionRequest {
            throw NullPointerException()
        }
    }
}
