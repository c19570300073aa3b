package app.geo.area

import app.location2.Location2

/**
 * The rectangle between two corners, northeast first.
 */
data class SquareArea(
    val northEast: Location2,
    val southWest: Location2
) : GeographicArea
