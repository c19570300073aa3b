/*
 * Extends DrabeLioException with an error number; message and code pass to its constructor.
 */
package com.seltatix.libs.drabelio.error

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

open class DrabeLioNumException(
    message: String,
    code: Int,
    val errorNum: Int,
) : DrabeLioException(message, code)
