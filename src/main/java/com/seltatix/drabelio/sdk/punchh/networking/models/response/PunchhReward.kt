/*
 * Describes one reward as read by Gson from a JSON response, with each property bound to its
 * snake_case key through @SerializedName. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Gson fills readAt and the storeNumbers elements with its generic types, such as String, Double,
 * Boolean, List or Map, since their declared type is Any.
 */
data class PunchhReward(

    @SerializedName("becomes_available_at")
	val becomesAvailableAt: DateTime? = null,

    @SerializedName("campaign_type")
	val campaignType: String = "",

    @SerializedName("created_at")
	val createdAt: DateTime? = null,

	@SerializedName("description")
	val description: String = "",

    @SerializedName("discount_amount")
	val discountAmount: Double = 0.0,

    @SerializedName("discount_channel")
	val discountChannel: String = "",

    @SerializedName("expiring_at")
	val expiringAt: DateTime? = null,

    @SerializedName("franchisee_id")
	val franchiseeId: Long = 0,

    @SerializedName("meta_data")
	val metaData: String = "",

	@SerializedName("name")
	val name: String = "",

    @SerializedName("read_at")
	val readAt: Any = Any(),

    @SerializedName("redeemable_created_at")
	val redeemableCreatedAt: DateTime? = null,

    @SerializedName("redemption_details")
	val redemptionDetails: PunchhRedemptionDetails? = null,

    @SerializedName("reward_id")
	val rewardId: Long = 0,

    @SerializedName("reward_image_url")
	val rewardImageUrl: String = "",

    @SerializedName("reward_properties")
	val rewardProperties: String = "",

    @SerializedName("store_numbers")
	val storeNumbers: List<Any> = emptyList()
)
