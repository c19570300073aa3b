package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Shares most challenge fields, but reads the icons from icon_url and icon_completed_url and adds
 * progress, status and completion count. With all defaults present, a challengeId or
 * pastCompletions of 0 looks the same as an unset one.
 */
data class PunchhChallengeDetails(
    @c_2("progress")
    val progress: List<PunchhChallengeProgress> = listOf(),
    @c_2("name")
    val name: String="",
    @c_2("description")
    val description: String="",
    @c_2("image_url")
    val imageUrl: String="",
    @c_2("icon_url")
    val iconUrl: String="",
    @c_2("icon_completed_url")
    val iconCompletedUrl: String="",
    @c_2("start_date")
    val startDate: String="",
    @c_2("end_date")
    val endDate: String="",
    @c_2("gift_reason")
    val giftReason: String="",
    @c_2("miscellaneous")
    val miscellaneous: String="",
    @c_2("challenge_reach")
    val challengeReach: String="",
    @c_2("challenge_status")
    val challengeStatus: String="",
    @c_2("challenge_type")
    val challengeType: String="",
    @c_2("occurrence")
    val occurrence: String="",
    @c_2("past_completions")
    val pastCompletions: Int=0,
    @c_2("challenge_id")
    val challengeId: Int=0,
)
