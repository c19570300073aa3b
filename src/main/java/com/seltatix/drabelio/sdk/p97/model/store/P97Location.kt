/*
 * Serializable coordinate pair; decoding fails unless both latitude and longitude are present.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import kotlinx.serialization.Serializable

@Serializable
data class P97Location(
    val latitude: Double,
    val longitude: Double
)
