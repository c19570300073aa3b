package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * code has no default; expiration is optional and defaults to null.
 */
data class WashStoreCodeRequest(@field:c_2("code") val code: String,
                                @field:c_2("expiration") val expiration: String? = null)
