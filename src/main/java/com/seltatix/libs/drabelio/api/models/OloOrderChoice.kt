package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * quantity is a plain Int with no range check here.
 */
data class OloOrderChoice(
    @c_2("name")
    val name: String,
    @c_2("quantity")
    val quantity: Int
)
