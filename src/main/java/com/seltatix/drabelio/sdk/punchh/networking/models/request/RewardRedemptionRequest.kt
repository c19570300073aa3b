package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2
import rewards.Redemption

/**
 * Every field has a default, so an instance built without arguments has rewardId 0 and every other
 * field null.
 */
data class RewardRedemptionRequest(
    @c_2("client")
    val client: String? = null,
    @c_2("reward_id")
    val rewardId: Long = 0L,
    @c_2("location_id")
    val locationId: String? = null,
    @c_2("latitude")
    val latitude: Double? = null,
    @c_2("longitude")
    val longitude: Double? = null,
    @c_2("gps_accuracy")
    val gpsAccuracy: Int? = null
) {
    companion object {
        /**
         * rewardId is taken from redemption.redemptionId; the location and GPS values are copied
         * unchanged, so a null there stays null.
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
