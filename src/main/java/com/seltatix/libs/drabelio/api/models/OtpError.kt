package com.seltatix.libs.drabelio.api.models

/**
 * The two kinds of OTP failure: a network problem or a failed request.
 */
enum class OtpError {
    NETWORK, REQUEST_FAILED
}
