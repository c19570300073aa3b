package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2
import q9.c_2

/**
 * checkinId alone has no default and must be supplied; other fields default to 0, false or null.
 * expiringOn is Any?, so check its type before use.
 */
data class PunchhCheckinResponse(
    @c_2("created_at") val createdAt: b_2? = null,
    @c_2("checkin_id") val checkinId: Long,
    @c_2("external_uid") val externalUid: String? = null,
    @c_2("pending_points") val pendingPoints: Long = 0,
    @c_2("pending_refresh") val pendingRefresh: Boolean = false,
    @c_2("pending_checkin_message") val pendingCheckinMessage: String? = null,
    @c_2("points_earned") val pointsEarned: Long = 0,
    @c_2("current_membership_level") val currentMembershipLevel: String? = null,
    @c_2("first_checkin") val firstCheckin: Boolean = false,
    @c_2("location_id") val locationId: Long? = null,
    @c_2("store_number") val storeNumber: String? = null,
    @c_2("survey_url") val surveyUrl: String? = null,
    @c_2("expiring_on") val expiringOn: Any? = null
)
