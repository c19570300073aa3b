package com.seltatix.libs.cydavex.network

import com.google.gson.annotations.SerializedName

/**
 * Body of the fullverify call: the address to check.
 */
data class EmailValidRequest(
    @SerializedName("email")
    val email: String
)
