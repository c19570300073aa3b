/*
 * Holds the nested full error Gson reads: a raw JsonObject of errors plus a private status code
 * and message.
 */
package com.seltatix.libs.drabelio.error

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DrabeLioFullError(
    @SerializedName("errors")
    var errors: JsonObject,
    @SerializedName("status_code")
    private var statusCode: Int = 0,
    @SerializedName("message")
    private var message: String
)
