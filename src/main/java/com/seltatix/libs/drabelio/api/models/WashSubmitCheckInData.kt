/*
 * Gson-mapped record of one check-in, read from the checkin key of the check-in summary.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * created_at stays an unparsed string, and checkin_id maps to a Long.
 */
data class WashSubmitCheckInData(
    @SerializedName("bar_code")
    val barCode: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("external_uid")
    val externalUID: String,
    @SerializedName("checkin_id")
    val checkinId: Long,
    @SerializedName("pending_points")
    val pendingPoints: Int,
    @SerializedName("pending_refresh")
    val pendingRefresh: Boolean,
    @SerializedName("points_earned")
    val pointsEarned: Int
)
