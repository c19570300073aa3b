/*
 * Checks a fuel store's services by name, so a tunnel wash also counts as a car wash.
 */
package app.location.model

import app.carwash.FuelStore

internal fun FuelStore.isCarWash() = "Car Wash" in services || "Tunnel Wash" in services

internal fun FuelStore.isTunnelWash() = "Tunnel Wash" in services
