/*
 * Closed set of UI events for an age-verification flow: two stateless markers, two prompts
 * carrying the form data, identity questions with their conversation and set ids, then success,
 * cancellation or an error message.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import age.verification.AgeVerificationFormData

sealed class EaivUiEvent {
    object Idle : EaivUiEvent()
    object Loading : EaivUiEvent()

    data class PromptForSsn4(val formData: AgeVerificationFormData) : EaivUiEvent()
    data class PromptForAdditionalAddress(val formData: AgeVerificationFormData) : EaivUiEvent()

    data class ShowIdentityQuestions(
        val conversationId: String,
        val questionSetId: String,
        val questions: List<com.seltatix.libs.drabelio.api.models.EaivQuestion>
    ) : EaivUiEvent()

    data class SubmitSuccess(val formData: AgeVerificationFormData) : EaivUiEvent()
    object Cancelled : EaivUiEvent()
    data class VerificationError(val message: String) : EaivUiEvent()
}
