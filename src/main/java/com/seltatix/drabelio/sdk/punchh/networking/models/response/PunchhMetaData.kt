/*
 * Models the business metadata response as a tree of Kotlin data classes that Gson fills from
 * JSON, with each @SerializedName mapping a snake_case key to a camelCase property. PunchhMetaData
 * is the root, and its list and object fields hold the types declared inside it, so the JSON
 * nesting mirrors the class nesting. Apart from what data classes generate (equality, hashing,
 * copy and component functions over every constructor property), the classes have no behaviour.
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses it, and keys missing from the payload keep those defaults.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Holds the full metadata payload. Absent keys fall back to false, 0, 0.0, an empty string or an
 * empty list. For example, the payload {"business_id": 42} yields businessId 42, an empty games
 * list and an all-default baseRedeemable. A default can't be told apart from the same value sent
 * by the server, so a missing giftCardsEnabled reads exactly like an explicit false. Long
 * properties such as businessId and visitsPerCard need whole-number JSON values, while Double ones
 * such as minimumAgeToSignup accept either form. pointsConversionThreshold is a Double here,
 * though MembershipLevels types the same key as Long.
 */
data class PunchhMetaData(
    @SerializedName("allow_rating_in_feedback")
    val allowRatingInFeedback: Boolean = false,
    @SerializedName("android_ga_code")
    val androidGaCode: String = "",
    @SerializedName("android_geocode_api_key")
    val androidGeocodeApiKey: String = "",
    @SerializedName("app_disclaimer")
    val appDisclaimer: String = "",
    @SerializedName("banking_rules")
    val bankingRules: List<BankingRules> = emptyList(),
    @SerializedName("base_redeemable")
    val baseRedeemable: BaseRedeemable = BaseRedeemable(),
    @SerializedName("beacon_uuid")
    val beaconUuid: String = "",
    @SerializedName("business_id")
    val businessId: Long = 0,
    @SerializedName("business_name")
    val businessName: String = "",
    @SerializedName("card_redemption_value")
    val cardRedemptionValue: Long = 0,
    @SerializedName("careers_url")
    val careersUrl: String = "",
    @SerializedName("catering_url")
    val cateringUrl: String = "",
    @SerializedName("challenges_disclaimer")
    val challengesDisclaimer: String = "",
    @SerializedName("checkin_evidenced_by")
    val checkinEvidencedBy: String = "",
    @SerializedName("checkins_earn")
    val checkinsEarn: String = "",
    @SerializedName("content_language")
    val contentLanguage: String = "",
    @SerializedName("currency_earned")
    val currencyEarned: Double = 0.0,
    @SerializedName("default_map_search_radius")
    val defaultMapSearchRadius: Double = 0.0,
    @SerializedName("earning_description")
    val earningDescription: String = "",
    @SerializedName("earning_disclaimer")
    val earningDisclaimer: String = "",
    @SerializedName("earning_unit")
    val earningUnit: String = "",
    @SerializedName("email_verification_enabled")
    val emailVerificationEnabled: Boolean = false,
    @SerializedName("facebook_page")
    val facebookPage: String = "",
    @SerializedName("facebook_sharing")
    val facebookSharing: Boolean = false,
    @SerializedName("facebook_signup_incentive_text")
    val facebookSignupIncentiveText: String = "",
    @SerializedName("faq_url")
    val faqUrl: String = "",
    @SerializedName("game_disclaimer")
    val gameDisclaimer: String = "",
    @SerializedName("games")
    val games: List<Games> = emptyList(),
    @SerializedName("gift_card_designs")
    val giftCardDesigns: List<GiftCardDesigns> = emptyList(),
    @SerializedName("gift_card_minimum_transaction_amount")
    val giftCardMinimumTransactionAmount: Double = 0.0,
    @SerializedName("gift_cards_enabled")
    val giftCardsEnabled: Boolean = false,
    @SerializedName("guest_identity_code_type")
    val guestIdentityCodeType: String = "",
    @SerializedName("instagram_page_url")
    val instagramPageUrl: String = "",
    @SerializedName("ios_ga_code")
    val iosGaCode: String = "",
    @SerializedName("ios_geocode_api_key")
    val iosGeocodeApiKey: String = "",
    @SerializedName("locations")
    val locations: List<Location> = emptyList(),
    @SerializedName("marketing_image_url")
    val marketingImageUrl: String = "",
    @SerializedName("marketing_info")
    val marketingInfo: String = "",
    @SerializedName("marketing_message")
    val marketingMessage: String = "",
    @SerializedName("marketing_title")
    val marketingTitle: String = "",
    @SerializedName("max_gift_card_balance")
    val maxGiftCardBalance: Double = 0.0,
    @SerializedName("maximum_rating_in_feedback")
    val maximumRatingInFeedback: Long = 0,
    @SerializedName("membership_levels")
    val membershipLevels: List<MembershipLevels> = emptyList(),
    @SerializedName("menus_url")
    val menusUrl: String = "",
    @SerializedName("migration_allowed")
    val migrationAllowed: Boolean = false,
    @SerializedName("minimum_age_to_signup")
    val minimumAgeToSignup: Double = 0.0,
    @SerializedName("minimum_visit_amount")
    val minimumVisitAmount: Double = 0.0,
    @SerializedName("minimum_visit_hours")
    val minimumVisitHours: Double = 0.0,
    @SerializedName("misc1")
    val misc1: String = "",
    @SerializedName("misc2")
    val misc2: String = "",
    @SerializedName("misc3")
    val misc3: String = "",
    @SerializedName("misc4")
    val misc4: String = "",
    @SerializedName("nutrition_url")
    val nutritionUrl: String = "",
    @SerializedName("olo_api_key_android")
    val oloApiKeyAndroid: String = "",
    @SerializedName("olo_api_key_ios")
    val oloApiKeyIos: String = "",
    @SerializedName("olo_base_url")
    val oloBaseUrl: String = "",
    @SerializedName("olo_group_order_invite_url")
    val oloGroupOrderInviteUrl: String = "",
    @SerializedName("olo_provider_key")
    val oloProviderKey: String = "",
    @SerializedName("order_now_url")
    val orderNowUrl: String = "",
    @SerializedName("order_url_for_sso")
    val orderUrlForSso: String = "",
    @SerializedName("points_conversion_threshold")
    val pointsConversionThreshold: Double = 0.0,
    @SerializedName("privacy_url")
    val privacyUrl: String = "",
    @SerializedName("profile_field_questions")
    val profileFieldQuestions: List<ProfileFieldQuestions> = emptyList(),
    @SerializedName("promotional_coupons_enabled")
    val promotionalCouponsEnabled: Boolean = false,
    @SerializedName("redeemables")
    val redeemables: List<Redeemables> = emptyList(),
    @SerializedName("redemption_expiry_minutes")
    val redemptionExpiryMinutes: Double = 0.0,
    @SerializedName("require_passcode_for_gift_card")
    val requirePasscodeForGiftCard: Boolean = false,
    @SerializedName("share_invite_code_description")
    val shareInviteCodeDescription: String = "",
    @SerializedName("share_invite_code_message")
    val shareInviteCodeMessage: String = "",
    @SerializedName("share_invite_code_title")
    val shareInviteCodeTitle: String = "",
    @SerializedName("social_cause_campaigns_enabled")
    val socialCauseCampaignsEnabled: Boolean = false,
    @SerializedName("support_email_address")
    val supportEmailAddress: String = "",
    @SerializedName("terms_and_conditions_url")
    val termsAndConditionsUrl: String = "",
    @SerializedName("twitter_handle")
    val twitterHandle: String = "",
    @SerializedName("uber_client_id")
    val uberClientId: String = "",
    @SerializedName("upgrade_disclaimer")
    val upgradeDisclaimer: String = "",
    @SerializedName("visits_per_card")
    val visitsPerCard: Long = 0
) {
    // Holds one banking rule entry, with the same eight keys, types and defaults as
    // ProfileFieldQuestions. The two are still separate types, so one can't stand in for the other
    // without copying fields across. answerOptions arrives as a single string, not a list. size is
    // a Long, so a fractional size in the JSON fails the parse instead of being rounded.
    data class BankingRules(
        @SerializedName("answer_options")
        val answerOptions: String = "",
        @SerializedName("data_type")
        val dataType: String = "",
        @SerializedName("hint")
        val hint: String = "",
        @SerializedName("mandatory")
        val mandatory: Boolean = false,
        @SerializedName("question")
        val question: String = "",
        @SerializedName("size")
        val size: Long = 0,
        @SerializedName("updatable")
        val updatable: Boolean = false,
        @SerializedName("upf")
        val upf: String = ""
    )

    // Holds the single default redeemable, which is stored directly on the root rather than in a
    // list. If the key is absent, the root gets an instance whose five strings are all empty.
    // metaData and redeemableProperties are kept as plain strings, and nothing here parses their
    // contents.
    data class BaseRedeemable(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("image_url")
        val imageUrl: String = "",
        @SerializedName("meta_data")
        val metaData: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("redeemable_properties")
        val redeemableProperties: String = ""
    )

    // Holds one game entry, which carries its own list of levels in gamingLevels.
    // scratchValidCodes is one string rather than a list, and imagesOnCard is a whole-number Long.
    // Under the generated equals, two games match only when every field matches, including the
    // whole gamingLevels list compared element by element.
    data class Games(
        @SerializedName("game_id")
        val gameId: Long = 0,
        @SerializedName("game_type")
        val gameType: String = "",
        @SerializedName("game_viral_message")
        val gameViralMessage: String = "",
        @SerializedName("gaming_levels")
        val gamingLevels: List<GamingLevels> = emptyList(),
        @SerializedName("images_on_card")
        val imagesOnCard: Long = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("requires_code_validation")
        val requiresCodeValidation: Boolean = false,
        @SerializedName("scratch_valid_codes")
        val scratchValidCodes: String = ""
    ) {
        // redeemableId is typed Any, so Gson picks the runtime type from the JSON value. A number
        // becomes a Double (7 reads as 7.0), a string becomes a String, an object becomes a map
        // and an array becomes a list. Callers must check the type before using it. When the key
        // is absent, the default is a fresh Any(), which equals only itself. As a result, two
        // otherwise identical all-default GamingLevels are not equal.
        data class GamingLevels(
            @SerializedName("extra_punchhs")
            val extraPunchhs: Long = 0,
            @SerializedName("level")
            val level: String = "",
            @SerializedName("redeemable_id")
            val redeemableId: Any = Any()
        )
    }

    // Holds one gift card design. Only the text inside @SerializedName decides which JSON key
    // fills a property. The Kotlin names can change freely, but each key string must match the
    // server's exactly, as spelled, or that property silently keeps its default.
    data class GiftCardDesigns(
        @SerializedName("backgroud_image_url")
        val backgroudImageUrl: String = "",
        @SerializedName("card_type")
        val cardType: String = "",
        @SerializedName("design_id")
        val designId: Long = 0,
        @SerializedName("name")
        val name: String = ""
    )

    // Holds one store location. latitude and longitude default to 0.0, which is itself a valid
    // coordinate, so a location sent without them looks like a real point rather than a missing
    // one. updatedAt defaults to Joda's DateTime(), the time the object was built, in the default
    // zone. checkinEvidencedBy and guestIdentityCodeType repeat top-level keys of the same names,
    // but each level is read on its own, with no fallback from one to the other.
    data class Location(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("brand")
        val brand: String = "",
        @SerializedName("checkin_evidenced_by")
        val checkinEvidencedBy: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("country")
        val country: String = "",
        @SerializedName("enable_daily_redemption_report")
        val enableDailyRedemptionReport: Boolean = false,
        @SerializedName("enable_pos_monitoring")
        val enablePosMonitoring: Boolean = false,
        @SerializedName("enable_weekly_redemption_report")
        val enableWeeklyRedemptionReport: Boolean = false,
        @SerializedName("external_store_id")
        val externalStoreId: String = "",
        @SerializedName("franchisee_id")
        val franchiseeId: Long = 0,
        @SerializedName("generate_barcodes")
        val generateBarcodes: Boolean = false,
        @SerializedName("guest_identity_code_type")
        val guestIdentityCodeType: String = "",
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("loc_email")
        val locEmail: String = "",
        @SerializedName("location_groups")
        val locationGroups: List<LocationGroups> = emptyList(),
        @SerializedName("location_id")
        val locationId: Long = 0,
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("phone_number")
        val phoneNumber: String = "",
        @SerializedName("post_code")
        val postCode: String = "",
        @SerializedName("state")
        val state: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("store_number")
        val storeNumber: String = "",
        @SerializedName("store_tags")
        val storeTags: String = "",
        @SerializedName("store_times")
        val storeTimes: List<StoreTimes> = emptyList(),
        @SerializedName("time_zone")
        val timeZone: String = "",
        @SerializedName("updated_at")
        val updatedAt: DateTime = DateTime()
    ) {
        // Holds one group this location belongs to. A missing location_group_id defaults to 0,
        // which can't be told apart from a real id of 0.
        data class LocationGroups(
            @SerializedName("location_group_id")
            val locationGroupId: Long = 0,
            @SerializedName("name")
            val name: String = ""
        )

        // Holds the hours for one day. day, startTime and endTime stay raw strings. Nothing here
        // parses them or ties them to the parent Location's timeZone, so any time arithmetic must
        // do both itself.
        data class StoreTimes(
            @SerializedName("day")
            val day: String = "",
            @SerializedName("end_time")
            val endTime: String = "",
            @SerializedName("start_time")
            val startTime: String = ""
        )
    }

    data class MembershipLevels(
        @SerializedName("background_image_url")
        val backgroundImageUrl: String = "",
        @SerializedName("currency_earned")
        val currencyEarned: Double = 0.0,
        @SerializedName("description")
        val description: String = "",
        @SerializedName("maximum_points")
        val maximumPoints: Long = 0,
        @SerializedName("membership_level_id")
        val membershipLevelId: Long = 0,
        @SerializedName("minimum_points")
        val minimumPoints: Long = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("points_conversion_threshold")
        val pointsConversionThreshold: Long = 0,
        @SerializedName("points_multiplier")
        val pointsMultiplier: Double = 0.0
    )

    // Holds one profile field question. When the mandatory or updatable key is absent, that flag
    // reads as false. size must be a whole number in the JSON, as in BankingRules.
    data class ProfileFieldQuestions(
        @SerializedName("answer_options")
        val answerOptions: String = "",
        @SerializedName("data_type")
        val dataType: String = "",
        @SerializedName("hint")
        val hint: String = "",
        @SerializedName("mandatory")
        val mandatory: Boolean = false,
        @SerializedName("question")
        val question: String = "",
        @SerializedName("size")
        val size: Long = 0,
        @SerializedName("updatable")
        val updatable: Boolean = false,
        @SerializedName("upf")
        val upf: String = ""
    )

    // Holds one entry of the root redeemables list. Here redeemableId is a Long, unlike
    // GamingLevels, where it arrives as a Double for numeric JSON. An id of 7 therefore appears as
    // 7L here and 7.0 there, and the two compare equal only after converting one of them.
    // pointsRequiredToRedeem must also be a whole number in the JSON.
    data class Redeemables(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("meta_data")
        val metaData: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("points_required_to_redeem")
        val pointsRequiredToRedeem: Long = 0,
        @SerializedName("redeemable_id")
        val redeemableId: Long = 0,
        @SerializedName("redeemable_image_url")
        val redeemableImageUrl: String = "",
        @SerializedName("redeemable_properties")
        val redeemableProperties: String = ""
    )
}
