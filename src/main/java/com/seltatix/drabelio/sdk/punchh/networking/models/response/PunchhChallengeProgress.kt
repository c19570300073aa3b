/*
 * Holds a challenge's progress as completed and total step counts, both defaulting to zero.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhChallengeProgress(
    @SerializedName("completed_steps")
    val completedSteps: Int = 0,
    @SerializedName("total_steps")
    val totalSteps: Int = 0
)
