/*
 * Decodes a service response with a status and optional lists of products and fueling points. The
 * null defaults let either list's key be missing from the input.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class P97FuelService(
    val status: String,
    val fuelProducts: List<P97FuelProduct>? = null,
    val fuelingPoints: List<P97FuelPoint>? = null
)
