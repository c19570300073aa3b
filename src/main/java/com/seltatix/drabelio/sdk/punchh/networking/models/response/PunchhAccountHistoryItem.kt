package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2
import q9.c_2

/**
 * Every parameter has a default, so an item can be built with no arguments. Empty strings, false
 * and zero stand in for absent values, while the dates, eventDetails and eventType default to
 * null.
 */
data class PunchhAccountHistoryItem(
    @c_2("channel") val channel: String = String(),
    @c_2("date") val date: b_2? = null,
    @c_2("description") val description: String = String(),
    @c_2("disapproved") val disapproved: Boolean = false,
    @c_2("event_details") val eventDetails: EventDetails? = null,
    @c_2("event_expiry") val eventExpiry: b_2? = null,
    @c_2("event_title") val eventTitle: String = String(),
    @c_2("event_type") val eventType: EventType? = null,
    @c_2("event_value") val eventValue: String = String(),
    @c_2("expired") val expired: Boolean = false,
    @c_2("pending_refresh") val pendingRefresh: Boolean = false,
    @c_2("store_number") val storeNumber: String = String(),
    @c_2("sub_value") val subValue: String = String(),
    @c_2("total_banked_currency") val totalBankedCurrency: Double = 0.0,
    @c_2("total_offers") val totalOffers: Long = 0,
    @c_2("total_points") val totalPoints: Long = 0,
    @c_2("total_visits") val totalVisits: Any = Any()
) {
    /**
     * The c_2 value, not the constant name, ties each constant to its key. Checking matches
     * "Checkin", so renaming a constant leaves its key unchanged. Unknown has no c_2 key.
     */
    enum class EventType {
        @c_2("Checkin") Checking,
        @c_2("Reward") Reward,
        @c_2("RewardCredit") RewardCredit,
        @c_2("Redemption") Redemption,
        @c_2("RewardArchive") RewardArchive,
        Unknown
    }
    /**
     * createdAt and expiringAt are b_2?, but updatedAt is a plain String.
     */
    data class EventDetails(
        @c_2("created_at") val createdAt: b_2? = null,
        @c_2("expiring_at") val expiringAt: b_2? = null,
        @c_2("redeemable_id") val redeemableId: Long = 0,
        @c_2("redeemable_name") val redeemableName: String? = null,
        @c_2("redeemed_value") val redeemedValue: Any = Any(),
        @c_2("redemption_id") val redemptionId: Long = 0,
        @c_2("redemption_image_url") val redemptionImageUrl: String = String(),
        @c_2("redemption_message") val redemptionMessage: String = String(),
        @c_2("redemption_status") val redemptionStatus: String = String(),
        @c_2("redemption_tracking_code") val redemptionTrackingCode: String = String(),
        @c_2("updated_at") val updatedAt: String = String()
    )
}
