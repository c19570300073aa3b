/*
 * Converts a platform Address into DeliveryDetails, leaving any missing part as an empty string
 * and the building always empty.
 */
package app.delivery

import android.location.Address
import app.location2.DeliveryDetails
import delivery.DefaultDeliveryAddress

fun Address.toDeliveryAddress(): DeliveryDetails = buildAddress(this)

private fun buildAddress(address: Address): DeliveryDetails {
  var street = ""
  address.subThoroughfare?.let {
    street = it
  }
  address.thoroughfare?.let {
    // The space is added only after a house number, so "12" and "Oak Road" give "12 Oak Road",
    // while "Oak Road" alone has no leading space.
    street += (if (street.isEmpty()) "" else " ") + it
  }
  if (street.isEmpty()) {
    address.premises?.let {
      street = it
    }
  }
  var zipCode = ""
  address.postalCode?.let {
    zipCode = it
  }

  var city = ""
  address.locality?.let {
    city = it
  } ?: run {
    address.adminArea?.let { city = it }
  }
  return DefaultDeliveryAddress.Builder().apply {
    setCity(city)
    setStreetAddress(street)
    setZipCode(zipCode)
    setBuilding("")
  }.build()
}
