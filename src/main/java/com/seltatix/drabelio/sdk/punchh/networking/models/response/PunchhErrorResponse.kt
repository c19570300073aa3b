package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.k_2

import serialization.SerializedName

/**
 * The "errors" key fills the singular property error, which is kept as k_2 here.
 */
data class PunchhErrorResponse(
    @SerializedName("errors")
    val error: k_2
)
