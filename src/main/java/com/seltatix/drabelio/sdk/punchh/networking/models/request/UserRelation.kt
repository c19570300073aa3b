package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Only client may be null; relation and name are required.
 */
data class UserRelation(
    @c_2("client")
    val client: String?,
    @c_2("relation")
    val relation: String,
    @c_2("name")
    val name: String
)
