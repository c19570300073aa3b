package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Built without arguments, this has an empty name and zero steps.
 */
data class PunchhChallengeTasks(
    @c_2("name")
    val name: String = "",
    @c_2("number_of_steps")
    val numberOfSteps: Int = 0
)
