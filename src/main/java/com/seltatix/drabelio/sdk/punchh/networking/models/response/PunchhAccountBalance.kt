/*
 * Carries a loyalty account balance as Gson reads it from a JSON response, with each property
 * bound to its snake_case key by SerializedName. It holds only data: points, banked currency, card
 * and visit counts, and the current membership level. The two expiry dates are nullable and stay
 * null when the response has none.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import java.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives a no-argument constructor, and a key missing
 * from the JSON leaves its field at zero, an empty string or null. Counts such as visits and cards
 * are Long, while points and currency are Double.
 */
data class PunchhAccountBalance(
    @SerializedName("banked_currency")
    val bankedCurrency: Double = 0.0,

    @SerializedName("banked_currency_expiring_on")
    val bankedCurrencyExpiringOn: LocalDate? = null,

    @SerializedName("checkins_on_current_card")
    val checkinsOnCurrentCard: Double = 0.0,

    @SerializedName("current_membership_level_expiring_on")
    val currentMembershipLevelExpiringOn: LocalDate? = null,

    @SerializedName("current_membership_level_id")
    val currentMembershipLevelId: Long = 0,

    @SerializedName("current_membership_level_name")
    val currentMembershipLevelName: String = "",

    @SerializedName("expiring_banked_currency")
    val expiringBankedCurrency: Double = 0.0,

    @SerializedName("lifetime_points")
    val lifetimePoints: Double = 0.0,

    @SerializedName("pending_points")
    val pendingPoints: Double = 0.0,

    @SerializedName("redeemable_points")
    val redeemablePoints: Double = 0.0,

    @SerializedName("redeemed_cards")
    val redeemedCards: Long = 0,

    @SerializedName("total_loyalty_visits")
    val totalLoyaltyVisits: Long = 0,

    @SerializedName("unbanked_points")
    val unbankedPoints: Double = 0.0,

    @SerializedName("unredeemed_cards")
    val unredeemedCards: Long = 0,

    @SerializedName("points_balance")
    val pointsBalance: Double = 0.0
)
