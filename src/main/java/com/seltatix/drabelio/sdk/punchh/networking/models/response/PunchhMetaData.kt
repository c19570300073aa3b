package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2
import q9.c_2

/**
 * Every parameter has a default, so the JVM class also gets a parameterless constructor. A field
 * left at its default cannot be told apart from one set to the same empty string, zero, false or
 * empty list. Numeric types differ by field. Counts such as visitsPerCard are Long, while
 * minimumAgeToSignup and redemptionExpiryMinutes are Double, so 1.5 minutes converts to 90,000 ms
 * instead of being cut down to a whole minute. pointsConversionThreshold is Double here but Long
 * in MembershipLevels, so convert before comparing the two. copy() is shallow, so a copy shares
 * the same list instances.
 */
data class PunchhMetaData(
    @c_2("allow_rating_in_feedback")
    val allowRatingInFeedback: Boolean = false,
    @c_2("android_ga_code")
    val androidGaCode: String = "",
    @c_2("android_geocode_api_key")
    val androidGeocodeApiKey: String = "",
    @c_2("app_disclaimer")
    val appDisclaimer: String = "",
    @c_2("banking_rules")
    val bankingRules: List<BankingRules> = emptyList(),
    @c_2("base_redeemable")
    val baseRedeemable: BaseRedeemable = BaseRedeemable(),
    @c_2("beacon_uuid")
    val beaconUuid: String = "",
    @c_2("business_id")
    val businessId: Long = 0,
    @c_2("business_name")
    val businessName: String = "",
    @c_2("card_redemption_value")
    val cardRedemptionValue: Long = 0,
    @c_2("careers_url")
    val careersUrl: String = "",
    @c_2("catering_url")
    val cateringUrl: String = "",
    @c_2("challenges_disclaimer")
    val challengesDisclaimer: String = "",
    @c_2("checkin_evidenced_by")
    val checkinEvidencedBy: String = "",
    @c_2("checkins_earn")
    val checkinsEarn: String = "",
    @c_2("content_language")
    val contentLanguage: String = "",
    @c_2("currency_earned")
    val currencyEarned: Double = 0.0,
    @c_2("default_map_search_radius")
    val defaultMapSearchRadius: Double = 0.0,
    @c_2("earning_description")
    val earningDescription: String = "",
    @c_2("earning_disclaimer")
    val earningDisclaimer: String = "",
    @c_2("earning_unit")
    val earningUnit: String = "",
    @c_2("email_verification_enabled")
    val emailVerificationEnabled: Boolean = false,
    @c_2("facebook_page")
    val facebookPage: String = "",
    @c_2("facebook_sharing")
    val facebookSharing: Boolean = false,
    @c_2("facebook_signup_incentive_text")
    val facebookSignupIncentiveText: String = "",
    @c_2("faq_url")
    val faqUrl: String = "",
    @c_2("game_disclaimer")
    val gameDisclaimer: String = "",
    @c_2("games")
    val games: List<Games> = emptyList(),
    @c_2("gift_card_designs")
    val giftCardDesigns: List<GiftCardDesigns> = emptyList(),
    @c_2("gift_card_minimum_transaction_amount")
    val giftCardMinimumTransactionAmount: Double = 0.0,
    @c_2("gift_cards_enabled")
    val giftCardsEnabled: Boolean = false,
    @c_2("guest_identity_code_type")
    val guestIdentityCodeType: String = "",
    @c_2("instagram_page_url")
    val instagramPageUrl: String = "",
    @c_2("ios_ga_code")
    val iosGaCode: String = "",
    @c_2("ios_geocode_api_key")
    val iosGeocodeApiKey: String = "",
    @c_2("locations")
    val locations: List<Location> = emptyList(),
    @c_2("marketing_image_url")
    val marketingImageUrl: String = "",
    @c_2("marketing_info")
    val marketingInfo: String = "",
    @c_2("marketing_message")
    val marketingMessage: String = "",
    @c_2("marketing_title")
    val marketingTitle: String = "",
    @c_2("max_gift_card_balance")
    val maxGiftCardBalance: Double = 0.0,
    @c_2("maximum_rating_in_feedback")
    val maximumRatingInFeedback: Long = 0,
    @c_2("membership_levels")
    val membershipLevels: List<MembershipLevels> = emptyList(),
    @c_2("menus_url")
    val menusUrl: String = "",
    @c_2("migration_allowed")
    val migrationAllowed: Boolean = false,
    @c_2("minimum_age_to_signup")
    val minimumAgeToSignup: Double = 0.0,
    @c_2("minimum_visit_amount")
    val minimumVisitAmount: Double = 0.0,
    @c_2("minimum_visit_hours")
    val minimumVisitHours: Double = 0.0,
    @c_2("misc1")
    val misc1: String = "",
    @c_2("misc2")
    val misc2: String = "",
    @c_2("misc3")
    val misc3: String = "",
    @c_2("misc4")
    val misc4: String = "",
    @c_2("nutrition_url")
    val nutritionUrl: String = "",
    @c_2("olo_api_key_android")
    val oloApiKeyAndroid: String = "",
    @c_2("olo_api_key_ios")
    val oloApiKeyIos: String = "",
    @c_2("olo_base_url")
    val oloBaseUrl: String = "",
    @c_2("olo_group_order_invite_url")
    val oloGroupOrderInviteUrl: String = "",
    @c_2("olo_provider_key")
    val oloProviderKey: String = "",
    @c_2("order_now_url")
    val orderNowUrl: String = "",
    @c_2("order_url_for_sso")
    val orderUrlForSso: String = "",
    @c_2("points_conversion_threshold")
    val pointsConversionThreshold: Double = 0.0,
    @c_2("privacy_url")
    val privacyUrl: String = "",
    @c_2("profile_field_questions")
    val profileFieldQuestions: List<ProfileFieldQuestions> = emptyList(),
    @c_2("promotional_coupons_enabled")
    val promotionalCouponsEnabled: Boolean = false,
    @c_2("redeemables")
    val redeemables: List<Redeemables> = emptyList(),
    @c_2("redemption_expiry_minutes")
    val redemptionExpiryMinutes: Double = 0.0,
    @c_2("require_passcode_for_gift_card")
    val requirePasscodeForGiftCard: Boolean = false,
    @c_2("share_invite_code_description")
    val shareInviteCodeDescription: String = "",
    @c_2("share_invite_code_message")
    val shareInviteCodeMessage: String = "",
    @c_2("share_invite_code_title")
    val shareInviteCodeTitle: String = "",
    @c_2("social_cause_campaigns_enabled")
    val socialCauseCampaignsEnabled: Boolean = false,
    @c_2("support_email_address")
    val supportEmailAddress: String = "",
    @c_2("terms_and_conditions_url")
    val termsAndConditionsUrl: String = "",
    @c_2("twitter_handle")
    val twitterHandle: String = "",
    @c_2("uber_client_id")
    val uberClientId: String = "",
    @c_2("upgrade_disclaimer")
    val upgradeDisclaimer: String = "",
    @c_2("visits_per_card")
    val visitsPerCard: Long = 0
) {
    // This has the same fields as ProfileFieldQuestions but is a distinct type. Data-class
    // equality checks the class, so a BankingRules never equals a ProfileFieldQuestions holding
    // identical values.
    data class BankingRules(
        @c_2("answer_options")
        val answerOptions: String = "",
        @c_2("data_type")
        val dataType: String = "",
        @c_2("hint")
        val hint: String = "",
        @c_2("mandatory")
        val mandatory: Boolean = false,
        @c_2("question")
        val question: String = "",
        @c_2("size")
        val size: Long = 0,
        @c_2("updatable")
        val updatable: Boolean = false,
        @c_2("upf")
        val upf: String = ""
    )

    // At the top level this defaults to a non-null instance, so callers can read its fields
    // without a null check. Every field here is a plain string with no structure imposed.
    data class BaseRedeemable(
        @c_2("description")
        val description: String = "",
        @c_2("image_url")
        val imageUrl: String = "",
        @c_2("meta_data")
        val metaData: String = "",
        @c_2("name")
        val name: String = "",
        @c_2("redeemable_properties")
        val redeemableProperties: String = ""
    )

    // gamingLevels defaults to an empty list, so a game with no levels iterates zero times instead
    // of failing.
    data class Games(
        @c_2("game_id")
        val gameId: Long = 0,
        @c_2("game_type")
        val gameType: String = "",
        @c_2("game_viral_message")
        val gameViralMessage: String = "",
        @c_2("gaming_levels")
        val gamingLevels: List<GamingLevels> = emptyList(),
        @c_2("images_on_card")
        val imagesOnCard: Long = 0,
        @c_2("name")
        val name: String = "",
        @c_2("requires_code_validation")
        val requiresCodeValidation: Boolean = false,
        @c_2("scratch_valid_codes")
        val scratchValidCodes: String = ""
    ) {
        /**
         * redeemableId is typed Any, unlike the Long id in Redeemables, and its default is a new
         * Any() for each instance. Any compares by identity. Two GamingLevels built with the
         * default id are therefore never equal and hash differently, even when extraPunchhs and
         * level match.
         */
        data class GamingLevels(
            @c_2("extra_punchhs")
            val extraPunchhs: Long = 0,
            @c_2("level")
            val level: String = "",
            @c_2("redeemable_id")
            val redeemableId: Any = Any()
        )
    }

    data class GiftCardDesigns(
        @c_2("backgroud_image_url")
        val backgroudImageUrl: String = "",
        @c_2("card_type")
        val cardType: String = "",
        @c_2("design_id")
        val designId: Long = 0,
        @c_2("name")
        val name: String = ""
    )

    // latitude and longitude default to 0.0, which is a real point. A location that arrives
    // without coordinates looks placed at 0, 0, so check for that before plotting or measuring
    // distance. checkinEvidencedBy and guestIdentityCodeType here are independent of the
    // same-named top-level fields and may hold different values.
    data class Location(
        @c_2("address")
        val address: String = "",
        @c_2("brand")
        val brand: String = "",
        @c_2("checkin_evidenced_by")
        val checkinEvidencedBy: String = "",
        @c_2("city")
        val city: String = "",
        @c_2("country")
        val country: String = "",
        @c_2("enable_daily_redemption_report")
        val enableDailyRedemptionReport: Boolean = false,
        @c_2("enable_pos_monitoring")
        val enablePosMonitoring: Boolean = false,
        @c_2("enable_weekly_redemption_report")
        val enableWeeklyRedemptionReport: Boolean = false,
        @c_2("external_store_id")
        val externalStoreId: String = "",
        @c_2("franchisee_id")
        val franchiseeId: Long = 0,
        @c_2("generate_barcodes")
        val generateBarcodes: Boolean = false,
        @c_2("guest_identity_code_type")
        val guestIdentityCodeType: String = "",
        @c_2("latitude")
        val latitude: Double = 0.0,
        @c_2("loc_email")
        val locEmail: String = "",
        @c_2("location_groups")
        val locationGroups: List<LocationGroups> = emptyList(),
        @c_2("location_id")
        val locationId: Long = 0,
        @c_2("longitude")
        val longitude: Double = 0.0,
        @c_2("name")
        val name: String = "",
        @c_2("phone_number")
        val phoneNumber: String = "",
        @c_2("post_code")
        val postCode: String = "",
        @c_2("state")
        val state: String = "",
        @c_2("status")
        val status: String = "",
        @c_2("store_number")
        val storeNumber: String = "",
        @c_2("store_tags")
        val storeTags: String = "",
        @c_2("store_times")
        val storeTimes: List<StoreTimes> = emptyList(),
        @c_2("time_zone")
        val timeZone: String = "",
        @c_2("updated_at")
        val updatedAt: b_2 = b_2()
    ) {
        data class LocationGroups(
            @c_2("location_group_id")
            val locationGroupId: Long = 0,
            @c_2("name")
            val name: String = ""
        )

        // day, startTime and endTime stay raw strings with no parsing. Nothing checks that endTime
        // follows startTime, so ordering or comparing hours is left to the reader.
        data class StoreTimes(
            @c_2("day")
            val day: String = "",
            @c_2("end_time")
            val endTime: String = "",
            @c_2("start_time")
            val startTime: String = ""
        )
    }

    // Nothing enforces minimumPoints <= maximumPoints or keeps the ranges of different levels from
    // overlapping. A default level spans 0 to 0.
    data class MembershipLevels(
        @c_2("background_image_url")
        val backgroundImageUrl: String = "",
        @c_2("currency_earned")
        val currencyEarned: Double = 0.0,
        @c_2("description")
        val description: String = "",
        @c_2("maximum_points")
        val maximumPoints: Long = 0,
        @c_2("membership_level_id")
        val membershipLevelId: Long = 0,
        @c_2("minimum_points")
        val minimumPoints: Long = 0,
        @c_2("name")
        val name: String = "",
        @c_2("points_conversion_threshold")
        val pointsConversionThreshold: Long = 0,
        @c_2("points_multiplier")
        val pointsMultiplier: Double = 0.0
    )

    data class ProfileFieldQuestions(
        @c_2("answer_options")
        val answerOptions: String = "",
        @c_2("data_type")
        val dataType: String = "",
        @c_2("hint")
        val hint: String = "",
        @c_2("mandatory")
        val mandatory: Boolean = false,
        @c_2("question")
        val question: String = "",
        @c_2("size")
        val size: Long = 0,
        @c_2("updatable")
        val updatable: Boolean = false,
        @c_2("upf")
        val upf: String = ""
    )

    // redeemableId is Long here. Matching it against GamingLevels.redeemableId has to handle that
    // field's Any type, because a Long never equals a plain Any.
    data class Redeemables(
        @c_2("description")
        val description: String = "",
        @c_2("meta_data")
        val metaData: String = "",
        @c_2("name")
        val name: String = "",
        @c_2("points_required_to_redeem")
        val pointsRequiredToRedeem: Long = 0,
        @c_2("redeemable_id")
        val redeemableId: Long = 0,
        @c_2("redeemable_image_url")
        val redeemableImageUrl: String = "",
        @c_2("redeemable_properties")
        val redeemableProperties: String = ""
    )
}
