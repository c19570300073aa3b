/*
 * Submits an answer set within the conversation named by conversationId.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivSubmitRequest(
    val conversationId: String,
    val answerSet: EaivAnswerSet
)
