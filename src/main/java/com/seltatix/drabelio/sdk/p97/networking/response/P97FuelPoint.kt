/*
 * Serializable description of one fueling point, carrying its pump number, service level, status
 * and a list of the products it offers, which may be null.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class P97FuelPoint(
    val pumpNumber: Int,
    val serviceLevel: String,
    val pumpStatus: String,
    val fuelProducts: List<P97FuelProduct>?
)
