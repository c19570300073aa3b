package com.seltatix.libs.drabelio.error

import com.google.gson.k_2
import q9.c_2

/**
 * Only errors is required. statusCode and message stay private to this class.
 */
data class DrabeLioFullError(
    @c_2("errors")
    var errors: k_2,
    @c_2("status_code")
    private var statusCode: Int = 0,
    @c_2("message")
    private var message: String
)
