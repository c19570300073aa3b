package app.location

import android.content.Context
import android.location.Location
import rx.Single

/** The device's current location, as LocationHelper reads it. */
fun getCurrentLocation(context: Context): Single<Location> = LocationHelper.requestLocationUpdates(context)
