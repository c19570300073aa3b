package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Built without arguments, this holds an empty list rather than null.
 */
data class PunchhChallengesResponse(
    @c_2("challenges")
    val challenges: List<PunchhChallenge> = emptyList()
)
