package com.seltatix.DrabeLioCoreSDK.Errors

/**
 * Base error of the ordering SDKs. [errorCode] is the numeric code the error came with: the HTTP
 * status for errors mapped from an HTTP response (also read as [statusCode]), or the API error
 * number such as 211, 218 or 250 for ordering errors. 0 when no code was given.
 */
open class DrabeLioException @JvmOverloads constructor(
    message: String? = null,
    val errorCode: Int = 0,
) : Exception(message) {
    val statusCode: Int
        get() = errorCode
}
