package app.delivery

import app.location2.DeliveryDetails
import com.seltatix.apps.stock.utils.isNullOrEmptyOrNullString

fun DeliveryDetails.formatStreetLine(): String =
  listOf(building, streetAddress)
    .filterNot { isNullOrEmptyOrNullString(it) }
    .joinToString(" ")

/**
 * joinToString() defaults to ", ", giving "Springfield, 12345"; the street line uses a single
 * space instead.
 */
fun DeliveryDetails.formatCityLine(): String =
  listOf(city, zipCode)
    .filterNot { isNullOrEmptyOrNullString(it) }
    .joinToString()

fun DeliveryDetails.formatFullAddress(): String =
  listOf(building, streetAddress, city, zipCode)
    .filterNot { isNullOrEmptyOrNullString(it) }
    .joinToString()
