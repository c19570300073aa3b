/*
 * Groups answers under the id of the question set they belong to.
 */
package com.seltatix.libs.drabelio.api.models

data class EaivAnswerSet(
    val questionSetId: String,
    val answers: List<EaivAnswer>
)
