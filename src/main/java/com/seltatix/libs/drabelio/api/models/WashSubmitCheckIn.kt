package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * checkinData is non-nullable, so every instance carries exactly one check-in record.
 */
data class WashSubmitCheckIn(
    @c_2("first_name")
    val firstName: String,
    @c_2("last_name")
    val lastName: String,
    @c_2("checkins")
    val checkins: Int,
    @c_2("points")
    val points: Int,
    @c_2("checkin")
    val checkinData: WashSubmitCheckInData
)
