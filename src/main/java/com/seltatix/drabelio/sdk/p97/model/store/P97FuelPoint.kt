/*
 * Serializable pump record whose fuel product list may be null, unlike its other fields.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import kotlinx.serialization.Serializable

@Serializable
data class P97FuelPoint(
    val pumpNumber: Int,
    val serviceLevel: String,
    val pumpStatus: String,
    val fuelProducts: List<P97FuelProduct>?,
)
