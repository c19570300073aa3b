/*
 * Closed set of OTP verification outcomes: found user profile, no user, rejected code with
 * message, or an OtpError.
 */
package com.seltatix.libs.drabelio.api.models

import app.location2.UserProfile

sealed class VerifyOtpResult {

    data class UserExists(
        val user: UserProfile
    ) : VerifyOtpResult()

    object UserNotFound : VerifyOtpResult()

    data class InvalidOtp(
        val message: String
    ) : VerifyOtpResult()

    data class Error(
        val error: OtpError
    ) : VerifyOtpResult()
}
