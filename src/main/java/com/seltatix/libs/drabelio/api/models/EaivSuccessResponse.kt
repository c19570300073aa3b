/*
 * Success payload carrying a conversation id and its question set.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivSuccessResponse(
    val conversationId: String,
    val questionSet: QuestionSet
)
