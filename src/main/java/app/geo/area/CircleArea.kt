package app.geo.area

import app.location2.Location2

/**
 * The circle of the given radius around a location.
 */
data class CircleArea(
    val location: Location2,
    val radius: Double
) : GeographicArea
