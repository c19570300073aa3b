/*
 * Decodes a store record from JSON into a serializable data class that supplies the P97Store
 * properties. Only services, hardGeofenceEnforced and geofenceDistanceMeters have defaults (an
 * empty list, false and 0.0), so a record can omit those keys. Every other field must be present
 * for decoding to succeed. Nested objects for fuel, car wash, location and payment status decode
 * through their own types.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import address.Address
import com.seltatix.drabelio.sdk.p97.store.P97Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import location.Coordinates

@Serializable
data class P97StoreResponse(
    @SerialName("storeId")
    override val storeId: String,
    @SerialName("storeName")
    override val storeName: String,
    @SerialName("storeNumber")
    override val storeNumber: String,
    @SerialName("services")
    override val services: List<String> = emptyList(),
    @SerialName("fuelService")
    override val fuelService: P97FuelService,
    @SerialName("carWashService")
    override val carWashService: P97CarWashService,
    @SerialName("numberOfPumps")
    override val numberOfPumps: Int,
    @SerialName("geoLocation")
    override val geoLocation: P97Location,
    @SerialName("hardGeofenceEnforced")
    override val hardGeofenceEnforced: Boolean = false,
    @SerialName("geofenceDistanceMeters")
    override val geofenceDistanceMeters: Double = 0.0,
    @SerialName("mobilePaymentStatus")
    override val mobilePaymentStatus: P97MobilePaymentStatus,
) : P97Store {
    override val id: String
        get() = TODO("Not yet implemented")
    override val name: String
        get() = TODO("Not yet implemented")
    override val address: Address
        get() = TODO("Not yet implemented")
    override val location: Coordinates
        get() = TODO("Not yet implemented")

}
