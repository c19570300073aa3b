/*
 * Kotlin data classes that Gson fills from a loyalty user-balance JSON reply, with each property
 * tied to its snake_case key through SerializedName. The top-level class holds one account balance
 * object and nine lists, and each list element has its own nested class. All constructor
 * parameters have defaults, so the JVM class gets a no-argument constructor. Keys missing from the
 * JSON therefore keep the default: an empty string, 0, false, an empty list or null. A key sent as
 * explicit JSON null can still set a non-null property to null, because Gson writes fields by
 * reflection.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import org.joda.time.DateTime

/**
 * Each list defaults to emptyList(), so a reply without, say, "coupons" yields an empty list
 * rather than null. accountBalance defaults to a freshly built PunchhAccountBalance.
 */
data class PunchhUserBalanceResponse(
    @SerializedName("account_balance")
    val accountBalance: PunchhAccountBalance = PunchhAccountBalance(),
    @SerializedName("active_redemptions")
    val activeRedemptions: List<ActiveRedemption> = emptyList(),
    @SerializedName("challenge_badges")
    val challengeBadges: List<ChallengeBadges> = emptyList(),
    @SerializedName("converted_category_balances")
    val convertedCategoryBalances: List<ConvertedCategoryBalances> = emptyList(),
    @SerializedName("coupons")
    val coupons: List<Coupons> = emptyList(),
    @SerializedName("messages")
    val messages: List<PunchhMessage> = emptyList(),
    @SerializedName("notifications")
    val notifications: List<Notifications> = emptyList(),
    @SerializedName("preferred_charities")
    val preferredCharities: List<PreferredCharities> = emptyList(),
    @SerializedName("punch_cards")
    val punchCards: List<PunchCards> = emptyList(),
    @SerializedName("rewards")
    val rewards: List<PunchhReward> = emptyList()
) {

    /**
     * Properties typed Any, such as description, are filled by Gson with whatever shape the JSON
     * holds: a String, a Double for any number, a Boolean, a map or a list. Callers must check the
     * type before using them. startDate and endDate stay null when their keys are absent.
     */
    data class PunchCards(
        @SerializedName("challenge_id")
        val challengeId: Long = 0,
        @SerializedName("challenge_reach")
        val challengeReach: String = "",
        @SerializedName("challenge_status")
        val challengeStatus: String = "",
        @SerializedName("challenge_type")
        val challengeType: String = "",
        @SerializedName("description")
        val description: Any = Any(),
        @SerializedName("end_date")
        val endDate: LocalDate? = null,
        @SerializedName("gift_reason")
        val giftReason: String = "",
        @SerializedName("icon_completed_url")
        val iconCompletedUrl: String = "",
        @SerializedName("icon_url")
        val iconUrl: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("miscellaneous")
        val miscellaneous: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("occurrence")
        val occurrence: String = "",
        @SerializedName("past_completions")
        val pastCompletions: Long = 0,
        @SerializedName("progress")
        val progress: List<Progress> = emptyList(),
        @SerializedName("start_date")
        val startDate: LocalDate? = null
    ) {
        /**
         * completedSteps and totalSteps both default to 0. A completion ratio built from them must
         * handle totalSteps of 0. For example, 3 of 5 steps gives 0.6, but a missing total would
         * divide by zero.
         */
        data class Progress(
            @SerializedName("completed_steps")
            val completedSteps: Long = 0,
            @SerializedName("total_steps")
            val totalSteps: Long = 0
        )
    }

    /**
     * published defaults to false, so a badge whose JSON omits the key reads as unpublished.
     */
    data class ChallengeBadges(
        @SerializedName("badge_id")
        val badgeId: Long = 0,
        @SerializedName("challenge_campaign_id")
        val challengeCampaignId: Long = 0,
        @SerializedName("challenge_campaign_status")
        val challengeCampaignStatus: String = "",
        @SerializedName("public_url")
        val publicUrl: String = "",
        @SerializedName("published")
        val published: Boolean = false
    )

    /**
     * balance and sourceValue are Long but convertedValue is Double. A fractional JSON number such
     * as 12.5 parses into convertedValue but fails for the Long fields.
     */
    data class ConvertedCategoryBalances(
        @SerializedName("balance")
        val balance: Long = 0,
        @SerializedName("category_id")
        val categoryId: Long = 0,
        @SerializedName("converted_type")
        val convertedType: String = "",
        @SerializedName("converted_value")
        val convertedValue:  Double = 0.0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("source_type")
        val sourceType: String = "",
        @SerializedName("source_value")
        val sourceValue: Long = 0
    )

    /**
     * Start and end dates are nullable, and a missing date stays null rather than getting a
     * fallback date.
     */
    data class Coupons(
        @SerializedName("code")
        val code: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("end_date")
        val endDate: LocalDate? = null,
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("start_date")
        val startDate: LocalDate? = null
    )

    /**
     * readAt stays null when the key is absent, so a null here cannot tell an unread notification
     * from a reply that never sent the field.
     */
    data class Notifications(
        @SerializedName("created_at")
        val createdAt: DateTime? = null,
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("kind")
        val kind: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("read_at")
        val readAt: DateTime? = null
    )

    /**
     * phoneNumber is Any, so a JSON string "555" arrives as a String while an unquoted 5551234
     * arrives as a Double. userDonations defaults to an empty UserDonations holding a default
     * Reward.
     */
    data class PreferredCharities(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("email")
        val email: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("miscellaneous")
        val miscellaneous: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("phone_number")
        val phoneNumber: Any = Any(),
        @SerializedName("social_cause_id")
        val socialCauseId: Long = 0,
        @SerializedName("state")
        val state: String = "",
        @SerializedName("street")
        val street: String = "",
        @SerializedName("user_donations")
        val userDonations: UserDonations = UserDonations(),
        @SerializedName("zip")
        val zip: String = ""
    ) {
        // Holds the nested "reward" object under the charity's "user_donations" key, defaulting to
        // an empty Reward when absent.
        data class UserDonations(
            @SerializedName("reward")
            val reward: Reward = Reward()
        ) {
            /**
             * The inner userDonations is a Long count that defaults to 0. lastDonatedItem and
             * lastDonationTime are Any, holding Gson's generic String, number, map or list values.
             */
            data class Reward(
                @SerializedName("last_donated_item")
                val lastDonatedItem: Any = Any(),
                @SerializedName("last_donation_time")
                val lastDonationTime: Any = Any(),
                @SerializedName("user_donations")
                val userDonations: Long = 0
            )
        }
    }

    /**
     * createdAt and expiringAt are DateTime, but updatedAt is kept as the raw string from the
     * reply. redeemableName is the only nullable String here and defaults to null rather than to
     * an empty string.
     */
    data class ActiveRedemption(
        @SerializedName("created_at")
        val createdAt: DateTime? = null,
        @SerializedName("expiring_at")
        val expiringAt: DateTime? = null,
        @SerializedName("location_id")
        val locationId: Long = 0,
        @SerializedName("redeemable_description")
        val redeemableDescription: String = "",
        @SerializedName("redeemable_id")
        val redeemableId: Long = 0,
        @SerializedName("redeemable_name")
        val redeemableName: String? = null,
        @SerializedName("redeemed_value")
        val redeemedValue: String = "",
        @SerializedName("redemption_id")
        val redemptionId: Long = 0,
        @SerializedName("redemption_image_url")
        val redemptionImageUrl: String = "",
        @SerializedName("redemption_message")
        val redemptionMessage: String = "",
        @SerializedName("redemption_status")
        val redemptionStatus: String = "",
        @SerializedName("redemption_tracking_code")
        val redemptionTrackingCode: String = "",
        @SerializedName("updated_at")
        val updatedAt: String = ""
    )
}
