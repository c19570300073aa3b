package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Every field is optional. id defaults to 0 and is never null.
 */
data class UserRelations(
    @c_2("relation")
    val relation: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("first_name")
    val firstName: String? = null,
    @c_2("last_name")
    val lastName: String? = null,
    @c_2("birthday")
    val birthday: String? = null,
    @c_2("id")
    val id: Int = 0
)
