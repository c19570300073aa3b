/*
 * Holds an error body that Gson reads from the listed JSON keys; numbers missing from the body
 * stay zero.
 */
package com.seltatix.libs.drabelio.error

import com.google.gson.annotations.SerializedName

data class DrabeLioError(
    @SerializedName("full_error")
    var fullError: DrabeLioFullError? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("num")
    var num: Int = 0,
    @SerializedName("code")
    private var code: Int = 0
)
