package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Every field is nullable and defaults to null, so callers must handle missing text.
 */
data class ParMarketingContent(
    @c_2("longDescription")
    val longDescription: String? = null,
    @c_2("shortDescription")
    val shortDescription: String? = null,
    @c_2("title")
    val title: String? = null
)
