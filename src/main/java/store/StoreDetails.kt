/*
 * Exposes one store as read-only values: plain strings and a list of service names, the P97 SDK's
 * own types for services, location and payment status, and two geofence settings.
 */
package store

import com.seltatix.drabelio.sdk.p97.networking.response.P97CarWashService
import com.seltatix.drabelio.sdk.p97.networking.response.P97FuelService
import com.seltatix.drabelio.sdk.p97.networking.response.P97Location
import com.seltatix.drabelio.sdk.p97.networking.response.P97MobilePaymentStatus

/**
 * The details a fuel store response carries about one store.
 */
interface StoreDetails {
    val storeId: String
    val storeName: String
    val storeNumber: String
    val services: List<String>
    val fuelService: P97FuelService
    val carWashService: P97CarWashService
    val geoLocation: P97Location
    val hardGeofenceEnforced: Boolean
    val geofenceDistanceMeters: Double
    val mobilePaymentStatus: P97MobilePaymentStatus
}
