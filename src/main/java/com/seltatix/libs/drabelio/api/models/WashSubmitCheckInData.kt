package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Every field is required; createdAt is kept as a raw String, and checkinId is a Long rather than
 * an Int.
 */
data class WashSubmitCheckInData(
    @c_2("bar_code")
    val barCode: String,
    @c_2("created_at")
    val createdAt: String,
    @c_2("external_uid")
    val externalUID: String,
    @c_2("checkin_id")
    val checkinId: Long,
    @c_2("pending_points")
    val pendingPoints: Int,
    @c_2("pending_refresh")
    val pendingRefresh: Boolean,
    @c_2("points_earned")
    val pointsEarned: Int
)
