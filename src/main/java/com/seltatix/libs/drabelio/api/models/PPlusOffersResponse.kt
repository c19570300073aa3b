package com.seltatix.libs.drabelio.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q9.c_2

/**
 * Parcelable so it can travel in a Bundle or Intent; every field is required, and Content must
 * also be parcelable.
 */
@Parcelize
data class PPlusOffersResponse(
    @c_2("trackingId")
    val trackingId: String,
    @c_2("externalCampaignId")
    val externalCampaignId: String,
    @c_2("bannerConfigurationUuid")
    val bannerConfigurationUuid: String,
    @c_2("content")
    val content: Content
) : Parcelable
