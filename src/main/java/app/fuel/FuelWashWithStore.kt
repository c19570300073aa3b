/*
 * Pairs an optional car wash with an optional store; either may be null.
 */
package app.fuel

import app.carwash.FuelCarWash
import app.carwash.FuelStore

data class FuelWashWithStore(val wash: FuelCarWash?, val store: FuelStore?)
