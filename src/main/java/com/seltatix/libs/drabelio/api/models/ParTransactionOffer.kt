package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Both fields default to empty strings, so a no-argument instance is valid.
 */
data class ParTransactionOffer(
    @c_2("id") val id: String = "",
    @c_2("name") val name: String = ""
)
