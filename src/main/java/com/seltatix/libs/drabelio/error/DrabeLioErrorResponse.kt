package com.seltatix.libs.drabelio.error

import com.google.gson.annotations.SerializedName

/**
 * Error body that wraps the error under an "error" key.
 */
data class DrabeLioErrorResponse(
    @SerializedName("error")
    var error: DrabeLioError? = null
)
