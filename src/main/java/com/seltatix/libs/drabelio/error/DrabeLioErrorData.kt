/*
 * Pairs an error message with a private text code and a number.
 */
package com.seltatix.libs.drabelio.error

data class DrabeLioErrorData(
    val errorMessage: String,
    private val errorCode: String = "",
    val errorNum: Int = 0
)
