/*
 * Maps an offers JSON response: tracking and campaign ids, a banner configuration UUID and nested
 * content.
 */
package com.seltatix.libs.drabelio.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes every constructor property, so Content must be parcelable too.
 */
@Parcelize
data class PPlusOffersResponse(
    @SerializedName("trackingId")
    val trackingId: String,
    @SerializedName("externalCampaignId")
    val externalCampaignId: String,
    @SerializedName("bannerConfigurationUuid")
    val bannerConfigurationUuid: String,
    @SerializedName("content")
    val content: Content
) : Parcelable
