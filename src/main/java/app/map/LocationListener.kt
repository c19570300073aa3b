/*
 * Callback for store location changes, with a shared object that ignores every change.
 */
package app.map

import app.location2.StoreLocation

interface LocationListener {
    fun onLocationChanged(store: StoreLocation)

    object NoOpLocationListener : LocationListener {
        override fun onLocationChanged(store: StoreLocation) = Unit
    }
}
