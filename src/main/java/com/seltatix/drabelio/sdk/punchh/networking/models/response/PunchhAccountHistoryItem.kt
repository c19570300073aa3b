/*
 * Models one entry of a Punchh account history reply for Gson. Each SerializedName key maps a JSON
 * field to a property. The nested event_details object becomes EventDetails, and the event_type
 * string becomes an EventType constant. Every property has a default, so a JSON entry that is
 * missing keys still builds an object.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * which keeps these defaults for keys absent from the JSON. totalVisits is typed Any, so Gson
 * fills it with whatever JSON type arrives; for example, a number such as 3 arrives as the Double
 * 3.0.
 */
data class PunchhAccountHistoryItem(
    @SerializedName("channel") val channel: String = String(),
    @SerializedName("date") val date: DateTime? = null,
    @SerializedName("description") val description: String = String(),
    @SerializedName("disapproved") val disapproved: Boolean = false,
    @SerializedName("event_details") val eventDetails: EventDetails? = null,
    @SerializedName("event_expiry") val eventExpiry: DateTime? = null,
    @SerializedName("event_title") val eventTitle: String = String(),
    @SerializedName("event_type") val eventType: EventType? = null,
    @SerializedName("event_value") val eventValue: String = String(),
    @SerializedName("expired") val expired: Boolean = false,
    @SerializedName("pending_refresh") val pendingRefresh: Boolean = false,
    @SerializedName("store_number") val storeNumber: String = String(),
    @SerializedName("sub_value") val subValue: String = String(),
    @SerializedName("total_banked_currency") val totalBankedCurrency: Double = 0.0,
    @SerializedName("total_offers") val totalOffers: Long = 0,
    @SerializedName("total_points") val totalPoints: Long = 0,
    @SerializedName("total_visits") val totalVisits: Any = Any()
) {
    /**
     * The SerializedName value, not the constant name, ties each constant to its key. Checking matches
     * "Checkin", so renaming a constant leaves its key unchanged. Unknown has no SerializedName key.
     */
    enum class EventType {
        @SerializedName("Checkin") Checking,
        @SerializedName("Reward") Reward,
        /**
         * Gson matches enum keys case-sensitively, so "RewardCredit" maps here but "rewardcredit"
         * does not.
         */
        @SerializedName("RewardCredit") RewardCredit,
        @SerializedName("Redemption") Redemption,
        @SerializedName("RewardArchive") RewardArchive,
        /**
         * With no SerializedName, Gson reads and writes this constant by its own name, so only the
         * literal "Unknown" maps to it.
         */
        Unknown
    }
    /**
     * createdAt and expiringAt are DateTime?, but updatedAt is a plain String.
     */
    data class EventDetails(
        @SerializedName("created_at") val createdAt: DateTime? = null,
        @SerializedName("expiring_at") val expiringAt: DateTime? = null,
        @SerializedName("redeemable_id") val redeemableId: Long = 0,
        @SerializedName("redeemable_name") val redeemableName: String? = null,
        @SerializedName("redeemed_value") val redeemedValue: Any = Any(),
        @SerializedName("redemption_id") val redemptionId: Long = 0,
        @SerializedName("redemption_image_url") val redemptionImageUrl: String = String(),
        @SerializedName("redemption_message") val redemptionMessage: String = String(),
        @SerializedName("redemption_status") val redemptionStatus: String = String(),
        @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String = String(),
        @SerializedName("updated_at") val updatedAt: String = String()
    )
}
