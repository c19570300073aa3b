package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * attributes and isStandard have no defaults; name falls back to an empty string.
 */
data class WashPriceBook(@field:c_2("attributes") val attributes: WashAttributes,
                         @field:c_2("IsStandard") val isStandard: Boolean,
                         @field:c_2("Name") val name: String = "")
