/*
 * Asks the system LocationManager through LocationManagerCompat; isLocationEnabled only forwards
 * to isEnabled, so both give the same answer.
 */
package ui.decoration

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Whether the device's location services are switched on.
 */
object LocationServicesChecker {
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        // Without a location service the answer is false rather than an exception.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = isEnabled(context)
}
