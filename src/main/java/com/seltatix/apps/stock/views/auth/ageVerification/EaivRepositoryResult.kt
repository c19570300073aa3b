package com.seltatix.apps.stock.views.auth.ageVerification

import com.seltatix.libs.drabelio.api.models.EaivFailureResponse
import com.seltatix.libs.drabelio.api.models.EaivSuccessResponse

/**
 * Outcome of starting identity verification: the question set to answer, or the failure the
 * server reported (a refusal or a prompt for more details).
 */
sealed class EaivRepositoryResult {
    data class Success(val response: EaivSuccessResponse) : EaivRepositoryResult()

    data class Failure(val response: EaivFailureResponse) : EaivRepositoryResult()
}
