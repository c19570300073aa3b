package com.seltatix.apps.stock.views.order.checkout

/**
 * The vehicle a curbside order is brought to, as typed on the vehicle screen.
 */
data class VehicleInfo(val model: String, val make: String, val color: String)
