package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2
import q9.c_2

/**
 * Every property has a default, so missing values become empty, zero, null or an empty list.
 * Because readAt defaults to a new Any(), two default-built rewards never compare equal.
 */
data class PunchhReward(

    @c_2("becomes_available_at")
	val becomesAvailableAt: b_2? = null,

    @c_2("campaign_type")
	val campaignType: String = "",

    @c_2("created_at")
	val createdAt: b_2? = null,

	@c_2("description")
	val description: String = "",

    @c_2("discount_amount")
	val discountAmount: Double = 0.0,

    @c_2("discount_channel")
	val discountChannel: String = "",

    @c_2("expiring_at")
	val expiringAt: b_2? = null,

    @c_2("franchisee_id")
	val franchiseeId: Long = 0,

    @c_2("meta_data")
	val metaData: String = "",

	@c_2("name")
	val name: String = "",

    @c_2("read_at")
	val readAt: Any = Any(),

    @c_2("redeemable_created_at")
	val redeemableCreatedAt: b_2? = null,

    @c_2("redemption_details")
	val redemptionDetails: PunchhRedemptionDetails? = null,

    @c_2("reward_id")
	val rewardId: Long = 0,

    @c_2("reward_image_url")
	val rewardImageUrl: String = "",

    @c_2("reward_properties")
	val rewardProperties: String = "",

    @c_2("store_numbers")
	val storeNumbers: List<Any> = emptyList()
)
