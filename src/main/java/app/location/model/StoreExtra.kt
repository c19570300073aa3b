/*
 * Carries the user's location alongside store data; the location may be null.
 */
package app.location.model

import app.location2.Location2

data class StoreExtra(
    val userLocation: Location2?,
)
