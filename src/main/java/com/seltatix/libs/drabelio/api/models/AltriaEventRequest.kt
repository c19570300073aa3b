package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Request model for an offer activity event
 */
data class AltriaEventRequest(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("activityType")
    val activityType: String? = null,
    @SerializedName("activityAt")
    val activityAt: String? = null,
    @SerializedName("channelType")
    val channelType: String? = null,
    @SerializedName("membershipId")
    val membershipId: String? = null,
    @SerializedName("externalCampaignId")
    val externalCampaignId: String? = null
)
