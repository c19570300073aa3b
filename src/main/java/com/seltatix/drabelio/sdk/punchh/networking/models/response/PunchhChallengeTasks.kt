/*
 * Describes one challenge task by its name and number of steps, mapped from snake_case JSON keys.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhChallengeTasks(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("number_of_steps")
    val numberOfSteps: Int = 0
)
