package app.store2

import android.location.Location
import app.location2.Location2

/** The point as an Android location, for distances to a fuel station's geofence. */
fun Location2.toLocation() = Location("app").also {
    it.latitude = latitude
    it.longitude = longitude
}
