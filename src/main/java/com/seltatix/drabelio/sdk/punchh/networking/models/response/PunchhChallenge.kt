package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. The dates stay
 * raw strings, and an unset value reads as "", 0 or an empty task list.
 */
data class PunchhChallenge(
    @c_2("gift_reason")
    val giftReason: String="",
    @c_2("id")
    val id: Int=0,
    @c_2("icon")
    val icon: String="",
    @c_2("icon_completed")
    val iconCompleted: String="",
    @c_2("name")
    val name: String="",
    @c_2("start_date")
    val startDate: String="",
    @c_2("end_date")
    val endDate: String="",
    @c_2("image_url")
    val imageUrl: String="",
    @c_2("description")
    val description: String="",
    @c_2("tasks")
    val tasks: List<PunchhChallengeTasks> = listOf(),
    @c_2("miscellaneous")
    val miscellaneous: String="",
    @c_2("challenge_reach")
    val challengeReach: String="",
    @c_2("challenge_type")
    val challengeType: String="",
    @c_2("occurrence")
    val occurrence: String="",
)
