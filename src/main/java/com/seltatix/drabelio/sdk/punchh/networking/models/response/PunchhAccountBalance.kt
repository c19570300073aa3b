package com.seltatix.drabelio.sdk.punchh.networking.models.response

import java.time.LocalDate
import q9.c_2

/**
 * Every field has a default, so a missing number reads as 0 and a missing date as null. Points and
 * currency amounts are Double and keep fractions; card, visit and level-id counts are Long.
 */
data class PunchhAccountBalance(
    @c_2("banked_currency")
    val bankedCurrency: Double = 0.0,

    @c_2("banked_currency_expiring_on")
    val bankedCurrencyExpiringOn: LocalDate? = null,

    @c_2("checkins_on_current_card")
    val checkinsOnCurrentCard: Double = 0.0,

    @c_2("current_membership_level_expiring_on")
    val currentMembershipLevelExpiringOn: LocalDate? = null,

    @c_2("current_membership_level_id")
    val currentMembershipLevelId: Long = 0,

    @c_2("current_membership_level_name")
    val currentMembershipLevelName: String = "",

    @c_2("expiring_banked_currency")
    val expiringBankedCurrency: Double = 0.0,

    @c_2("lifetime_points")
    val lifetimePoints: Double = 0.0,

    @c_2("pending_points")
    val pendingPoints: Double = 0.0,

    @c_2("redeemable_points")
    val redeemablePoints: Double = 0.0,

    @c_2("redeemed_cards")
    val redeemedCards: Long = 0,

    @c_2("total_loyalty_visits")
    val totalLoyaltyVisits: Long = 0,

    @c_2("unbanked_points")
    val unbankedPoints: Double = 0.0,

    @c_2("unredeemed_cards")
    val unredeemedCards: Long = 0,

    @c_2("points_balance")
    val pointsBalance: Double = 0.0
)
