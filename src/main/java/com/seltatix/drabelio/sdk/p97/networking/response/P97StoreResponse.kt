/*
 * Decodes a serialized store record into a StoreDetails implementation, adding a pump count.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable
import store.StoreDetails

/**
 * Missing services, hardGeofenceEnforced or geofenceDistanceMeters decode as an empty list, false
 * and 0.0; every other field must be present.
 */
@Serializable
data class P97StoreResponse(
        override val storeId: String,
        override val storeName: String,
        override val storeNumber: String,
        override val services: List<String> = listOf(),
        override val fuelService: P97FuelService,
        override val carWashService: P97CarWashService,
        val numberOfPumps: Int,
        override val geoLocation: P97Location,
        override val hardGeofenceEnforced: Boolean = false,
        override val geofenceDistanceMeters: Double = 0.0,
        override val mobilePaymentStatus: P97MobilePaymentStatus,
) : StoreDetails
