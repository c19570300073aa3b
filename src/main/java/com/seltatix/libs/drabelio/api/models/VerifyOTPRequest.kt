package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * All three values have no defaults; identifier carries the phone.
 */
class VerifyOTPRequest(@c_2("phone") val identifier: String, @c_2("session") val session: String, @c_2("code") val code: String)
