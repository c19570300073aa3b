/*
 * A pump result variant whose only data is a fuel status.
 */
package app.fuel

import app.carwash.FuelStatus

data class FuelStatusError(val fuelStatus: FuelStatus) : PumpResult()
