/*
 * Gson-mapped check-in summary returned inside a wash submit response, nesting one check-in
 * record.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * JSON keys are snake_case; the nested record comes from the checkin key.
 */
data class WashSubmitCheckIn(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("checkins")
    val checkins: Int,
    @SerializedName("points")
    val points: Int,
    @SerializedName("checkin")
    val checkinData: WashSubmitCheckInData
)
