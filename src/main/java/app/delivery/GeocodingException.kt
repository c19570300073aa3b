/*
 * A geocoding failure that holds the address and optional location, and takes its message from the
 * cause if there is one.
 */
package app.delivery

import android.location.Location
import app.location2.DeliveryDetails

class GeocodingException(
  private val address: DeliveryDetails,
  private val location: Location?,
  cause: Throwable?
) : Throwable(cause?.message, cause)
