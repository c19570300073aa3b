/*
 * Wraps the list of challenges returned by the server; the list defaults to empty.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhChallengesResponse(
    @SerializedName("challenges")
    val challenges: List<PunchhChallenge> = emptyList()
)
