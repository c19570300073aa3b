package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * No defaults here. forcedUpdate is tagged "force_upgrade", so the property and tag names differ.
 */
data class PunchhVersionNotes(
    @c_2("note")
    val note: String,
    @c_2("force_upgrade")
    val forcedUpdate: Boolean,
    @c_2("notification_style")
    val notificationStyle: NotificationStyleEnumEntity
)
