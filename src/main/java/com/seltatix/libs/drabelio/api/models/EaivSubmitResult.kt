/*
 * Submit outcome: either the single Success object or a Failure whose reason and response both
 * default to null.
 */
package com.seltatix.libs.drabelio.api.models

sealed class EaivSubmitResult {
    object Success : EaivSubmitResult()
    data class Failure(
        val reason: String? = null,
        val response: EaivFailureResponse? = null
    ) : EaivSubmitResult()
}
