package com.seltatix.libs.drabelio.error

import q9.c_2

/**
 * Only fullError, message and num are readable outside this class, because code is private.
 */
data class DrabeLioError(
    @c_2("full_error")
    var fullError: DrabeLioFullError? = null,
    @c_2("message")
    var message: String? = null,
    @c_2("num")
    var num: Int = 0,
    @c_2("code")
    private var code: Int = 0
)
