package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

/**
 * The "errors" key fills the singular property error, which is kept as JsonObject here.
 */
data class PunchhErrorResponse(
    @SerializedName("errors")
    val error: JsonObject
)
