/*
 * Carries a code and an optional expiration, which Gson writes under the names code and
 * expiration.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashStoreCodeRequest(@field:SerializedName("code") val code: String,
                                @field:SerializedName("expiration") val expiration: String? = null)
