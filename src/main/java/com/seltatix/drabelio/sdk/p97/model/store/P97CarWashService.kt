/*
 * Pairs a status string with car wash items; when the items field is absent from the input, they
 * decode as an empty list.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import kotlinx.serialization.Serializable

@Serializable
data class P97CarWashService(
    val status: String,
    val carWashItems: List<P97CarWashItem> = emptyList()
)
