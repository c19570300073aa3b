/*
 * Holds an id and its ordered list of EaivQuestion entries.
 */
package com.seltatix.libs.drabelio.api.models

data class QuestionSet(
    val id: String,
    val questions: List<EaivQuestion>
)
