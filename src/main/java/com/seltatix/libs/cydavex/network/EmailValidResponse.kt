/*
 * Gson model for the fullverify reply, holding an email verdict block and the request duration.
 */
package com.seltatix.libs.cydavex.network

import com.google.gson.annotations.SerializedName

/**
 * duration has no default, so Kotlin callers must always supply it, while email falls back to an
 * empty block.
 */
data class EmailValidResponse(
    @SerializedName("email")
    val email: Email = Email(),
    @SerializedName("duration")
    val duration: Double
) {
    /**
     * connected, errorCode and error are nullable, so null marks a missing value rather than false
     * or an empty string.
     */
    data class Email(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("account")
        val account: String = "",
        @SerializedName("domain")
        val domain: String = "",
        @SerializedName("status")
        val status: String = "",
        @SerializedName("connected")
        val connected: Boolean? = null,
        @SerializedName("disposable")
        val disposable: Boolean = false,
        @SerializedName("role_address")
        val roleAddress: Boolean = false,
        @SerializedName("error_code")
        val errorCode: String? = null,
        @SerializedName("error")
        val error: String? = null
    )
}
