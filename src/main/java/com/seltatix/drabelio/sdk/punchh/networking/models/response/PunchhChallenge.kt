/*
 * Maps one challenge from JSON through Gson, binding each property to its snake_case key; dates
 * and image links stay unparsed strings, and tasks arrive as a nested list.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a key absent from the payload leaves its field as an empty
 * string, 0 or an empty list.
 */
data class PunchhChallenge(
    @SerializedName("gift_reason")
    val giftReason: String="",
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("icon")
    val icon: String="",
    @SerializedName("icon_completed")
    val iconCompleted: String="",
    @SerializedName("name")
    val name: String="",
    @SerializedName("start_date")
    val startDate: String="",
    @SerializedName("end_date")
    val endDate: String="",
    @SerializedName("image_url")
    val imageUrl: String="",
    @SerializedName("description")
    val description: String="",
    @SerializedName("tasks")
    val tasks: List<PunchhChallengeTasks> = listOf(),
    @SerializedName("miscellaneous")
    val miscellaneous: String="",
    @SerializedName("challenge_reach")
    val challengeReach: String="",
    @SerializedName("challenge_type")
    val challengeType: String="",
    @SerializedName("occurrence")
    val occurrence: String="",
)
