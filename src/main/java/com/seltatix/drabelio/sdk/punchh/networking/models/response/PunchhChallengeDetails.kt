/*
 * Maps a challenge's detail response from JSON through Gson, pairing its progress entries with
 * name, artwork, dates, status and past completion count; the id comes from challenge_id and the
 * icons from keys ending in _url.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the payload yields an empty string, 0 or an
 * empty progress list.
 */
data class PunchhChallengeDetails(
    @SerializedName("progress")
    val progress: List<PunchhChallengeProgress> = listOf(),
    @SerializedName("name")
    val name: String="",
    @SerializedName("description")
    val description: String="",
    @SerializedName("image_url")
    val imageUrl: String="",
    @SerializedName("icon_url")
    val iconUrl: String="",
    @SerializedName("icon_completed_url")
    val iconCompletedUrl: String="",
    @SerializedName("start_date")
    val startDate: String="",
    @SerializedName("end_date")
    val endDate: String="",
    @SerializedName("gift_reason")
    val giftReason: String="",
    @SerializedName("miscellaneous")
    val miscellaneous: String="",
    @SerializedName("challenge_reach")
    val challengeReach: String="",
    @SerializedName("challenge_status")
    val challengeStatus: String="",
    @SerializedName("challenge_type")
    val challengeType: String="",
    @SerializedName("occurrence")
    val occurrence: String="",
    @SerializedName("past_completions")
    val pastCompletions: Int=0,
    @SerializedName("challenge_id")
    val challengeId: Int=0,
)
