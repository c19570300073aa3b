package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Both counts default to 0, so totalSteps can be zero when dividing.
 */
data class PunchhChallengeProgress(
    @c_2("completed_steps")
    val completedSteps: Int = 0,
    @c_2("total_steps")
    val totalSteps: Int = 0
)
