package delivery

import app.location2.Location2

/**
 * A point on the map in degrees.
 */
data class GeoPoint(
    override val latitude: Double,
    override val longitude: Double
) : Location2
