/*
 * Builds display strings from DeliveryDetails and drops parts rejected by
 * isNullOrEmptyOrNullString. The street line joins with a space and the others with joinToString's
 * default ", ", so building "12" and street "Oak Road" give "12 Oak Road".
 */
package app.delivery

import app.location2.DeliveryDetails
import com.seltatix.apps.stock.utils.isNullOrEmptyOrNullString

fun DeliveryDetails.formatStreetLine(): String =
  listOf(building, streetAddress)
    .filterNot { it.isNullOrEmptyOrNullString() }
    .joinToString(" ")

fun DeliveryDetails.formatCityLine(): String =
  listOf(city, zipCode)
    .filterNot { it.isNullOrEmptyOrNullString() }
    .joinToString()

fun DeliveryDetails.formatFullAddress(): String =
  listOf(building, streetAddress, city, zipCode)
    .filterNot { it.isNullOrEmptyOrNullString() }
    .joinToString()
