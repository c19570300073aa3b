package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * start, end and weekday stay as raw Strings and are not parsed or checked here.
 */
data class TimeRange(
    @c_2("start") val start: String,
    @c_2("end") val end: String,
    @c_2("weekday") val weekday: String,
)
