/*
 * Gson request body for redeeming banked currency, with JSON keys set by SerializedName. By
 * default Gson leaves null fields out, while bankedCurrency is always written and defaults to 0.0.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName
import redemption.BankedCurrencyRedemption

data class BankedCurrencyRedemptionRequest(
    @SerializedName("client") val client: String? = null,
    @SerializedName("banked_currency") val bankedCurrency: Double = 0.0,
    @SerializedName("location_id") val locationId: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("gps_accuracy") val gpsAccuracy: Int? = null
) {

    companion object {
        fun create(
            clientId: String?,
            redemption: BankedCurrencyRedemption
        ): BankedCurrencyRedemptionRequest = throw NullPointerException()
    }
}
