/*
 * Converts an Android Location into a GeoPoint with its latitude and longitude.
 */
package app.location.stores

import android.location.Location
import app.location2.Location2
import delivery.GeoPoint

fun Location.toLatLng(): Location2 {
    return GeoPoint(latitude, longitude)
}
