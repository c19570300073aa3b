/*
 * Formats delivery details as street, then a city and zip line.
 */
package com.seltatix.apps.stock.utils

import app.location2.DeliveryDetails

fun DeliveryDetails.formatAddress(): String {
    return "${streetAddress}\n${city}, ${zipCode}"
}
