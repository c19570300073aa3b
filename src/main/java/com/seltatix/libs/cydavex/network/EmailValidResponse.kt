package com.seltatix.libs.cydavex.network

import q9.c_2

/**
 * Only duration lacks a default, so constructing this always requires a value for it.
 */
data class EmailValidResponse(
    @c_2("email")
    val email: Email = Email(),
    @c_2("duration")
    val duration: Double
) {
    /**
     * connected defaults to null, unlike the other flags, which default to false.
     */
    data class Email(
        @c_2("address")
        val address: String = "",
        @c_2("account")
        val account: String = "",
        @c_2("domain")
        val domain: String = "",
        @c_2("status")
        val status: String = "",
        @c_2("connected")
        val connected: Boolean? = null,
        @c_2("disposable")
        val disposable: Boolean = false,
        @c_2("role_address")
        val roleAddress: Boolean = false,
        @c_2("error_code")
        val errorCode: String? = null,
        @c_2("error")
        val error: String? = null
    )
}
