package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Ids travel as one joined string such as "3,7,12", not as a list.
 */
data class MessageReadershipRequest(
    @c_2("user_rich_notifications")
    val commaSeparatedMessageIds: String = ""
)
