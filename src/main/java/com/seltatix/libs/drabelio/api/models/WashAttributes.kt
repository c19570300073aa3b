package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Represents the "attributes" field in the wash code response.
 */
data class WashAttributes(
    @c_2("type") val type: String = "",
    @c_2("url") val url: String = ""
)
