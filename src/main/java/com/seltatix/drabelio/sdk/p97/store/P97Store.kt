/*
 * Describes a fuel station as the P97 store lookup returns it: address and position, fuel and
 * car-wash services, pump count, mobile-payment status and geofence settings.
 */
package com.seltatix.drabelio.sdk.p97.store

import com.seltatix.drabelio.sdk.p97.model.store.P97CarWashService
import com.seltatix.drabelio.sdk.p97.model.store.P97FuelService
import com.seltatix.drabelio.sdk.p97.model.store.P97Location
import com.seltatix.drabelio.sdk.p97.model.store.P97MobilePaymentStatus
import address.Address
import location.StoreLocation

interface P97Store {
    val address: Address
    val carWashService: P97CarWashService
    val fuelService: P97FuelService
    val geoLocation: P97Location
    /**
     * Read together with hardGeofenceEnforced, which says whether this radius is strictly applied.
     */
    val geofenceDistanceMeters: Double
    val hardGeofenceEnforced: Boolean
    val id: String
    val location: StoreLocation
    val mobilePaymentStatus: P97MobilePaymentStatus
    val name: String
    val numberOfPumps: Int
    val services: List<String>
    val storeId: String
    val storeName: String
    val storeNumber: String
}
