/*
 * Builds the request body for redeeming a reward, with Gson writing each property under its
 * snake_case key; the companion factory fills it from a Redemption.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName
import rewards.Redemption

data class RewardRedemptionRequest(
    @SerializedName("client")
    val client: String? = null,
    @SerializedName("reward_id")
    val rewardId: Long = 0L,
    @SerializedName("location_id")
    val locationId: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("gps_accuracy")
    val gpsAccuracy: Int? = null
) {
    companion object {
        /**
         * Puts clientId in the client field and copies the redemption's redemptionId into
         * reward_id, with its location and GPS fields passed through unchanged.
         */
        fun create(clientId: String?, redemption: Redemption) =
            RewardRedemptionRequest(
                clientId,
                rewardId = redemption.redemptionId,
                locationId = redemption.locationId,
                latitude = redemption.latitude,
                longitude = redemption.longitude,
                gpsAccuracy = redemption.gpsAccuracy
            )
    }
}
