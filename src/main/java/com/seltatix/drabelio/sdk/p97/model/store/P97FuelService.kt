/*
 * Serializable fuel service record with a required status; product and fueling-point lists decode
 * as null when absent.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import kotlinx.serialization.Serializable

@Serializable
data class P97FuelService(
    val status: String,
    val fuelProducts: List<P97FuelProduct>? = null,
    val fuelingPoints: List<P97FuelPoint>? = null
)
