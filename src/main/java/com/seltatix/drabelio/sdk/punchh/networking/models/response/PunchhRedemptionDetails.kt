/*
 * Holds one redemption record read from JSON by Gson, mapping each snake_case key onto a Kotlin
 * property; it carries data only, with no parsing or validation of its own.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only redemptionId has no default; the other ids may be null, while text fields, timestamps
 * included, stay raw strings defaulting to empty.
 */
data class PunchhRedemptionDetails(
    @SerializedName("redemption_id") val redemptionId: Long,
    @SerializedName("redeemable_id") val redeemableId: Long? = null,
    @SerializedName("redeemable_name") val redeemableName: String? = null,
    @SerializedName("redeemed_value") val redeemedValue: String = "",
    @SerializedName("redeemable_description") val redeemableDescription: String = "",
    @SerializedName("redemption_image_url") val redemptionImageUrl: String = "",
    @SerializedName("redemption_message") val redemptionMessage: String = "",
    @SerializedName("redemption_status") val redemptionStatus: String = "",
    @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String = "",
    @SerializedName("location_id") val locationId: Long?= null,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("expiring_at") val expiringAt: String = "",
    @SerializedName("updated_at") val updatedAt: String = ""
)
