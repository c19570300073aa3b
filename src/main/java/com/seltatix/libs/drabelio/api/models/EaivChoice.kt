package com.seltatix.libs.drabelio.api.models

/**
 * One selectable answer of an [EaivQuestion]: the id sent back as the answer and its display text.
 */
data class EaivChoice(
    val id: String,
    val text: String
)
