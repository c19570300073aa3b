/*
 * Describes one question with its text, optional help text and its list of choices.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivQuestion(
    val id: String,
    val text: String,
    val helpText: String?,
    val choices: List<EaivChoice>
)
