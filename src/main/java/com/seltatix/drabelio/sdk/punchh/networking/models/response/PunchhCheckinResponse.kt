/*
 * Carries the server's reply to a check-in, with each property mapped by Gson from the snake_case
 * key in its annotation.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Only checkinId has no default, so a caller building this directly must pass it; point counts
 * default to zero, flags to false, and the other fields to null. Because expiringOn is typed Any?,
 * Gson builds it from whatever JSON shape arrives, such as a string, number, list or map.
 */
data class PunchhCheckinResponse(
    @SerializedName("created_at") val createdAt: DateTime? = null,
    @SerializedName("checkin_id") val checkinId: Long,
    @SerializedName("external_uid") val externalUid: String? = null,
    @SerializedName("pending_points") val pendingPoints: Long = 0,
    @SerializedName("pending_refresh") val pendingRefresh: Boolean = false,
    @SerializedName("pending_checkin_message") val pendingCheckinMessage: String? = null,
    @SerializedName("points_earned") val pointsEarned: Long = 0,
    @SerializedName("current_membership_level") val currentMembershipLevel: String? = null,
    @SerializedName("first_checkin") val firstCheckin: Boolean = false,
    @SerializedName("location_id") val locationId: Long? = null,
    @SerializedName("store_number") val storeNumber: String? = null,
    @SerializedName("survey_url") val surveyUrl: String? = null,
    @SerializedName("expiring_on") val expiringOn: Any? = null
)
