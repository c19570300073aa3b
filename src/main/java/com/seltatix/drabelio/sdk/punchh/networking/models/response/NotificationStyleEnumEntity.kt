package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Each constant's annotation string equals its value; change both together.
 */
enum class NotificationStyleEnumEntity(val value: String) {
    @c_2("local_notification")
    LOCAL_NOTIFICATON("local_notification"),

    @c_2("popup")
    POPUP_NOTIFICATION("popup"),
}
