/*
 * Pairs a question id with the answer value given for it.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivAnswer(
    val questionId: String,
    val answerValue: String
)
