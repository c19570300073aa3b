package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Eight fixed answer slots, all null by default; they are vars so they can be filled after
 * construction.
 */
data class ProfileFieldAnswers(
    @c_2("upf0") var upf0: String? = null,
    @c_2("upf1") var upf1: String? = null,
    @c_2("upf2") var upf2: String? = null,
    @c_2("upf3") var upf3: String? = null,
    @c_2("upf4") var upf4: String? = null,
    @c_2("upf5") var upf5: String? = null,
    @c_2("upf6") var upf6: String? = null,
    @c_2("upf7") var upf7: String? = null
)
