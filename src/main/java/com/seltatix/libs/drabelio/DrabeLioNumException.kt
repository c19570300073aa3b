package com.seltatix.libs.drabelio

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

/**
 * Base for numeric error codes that an api might return
 */
@Suppress("MemberVisibilityCanBePrivate")
open class DrabeLioNumException(message: String, code: Int, val errorNum: Int)
    : DrabeLioException(message, code)
