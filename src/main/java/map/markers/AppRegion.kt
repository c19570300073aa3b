/*
 * Holds a map area as its south-west and north-east corners behind the MapBounds getters.
 */
package map.markers

import app.location2.Location2
import app.map.MapBounds

data class AppRegion(
    val southWest: Location2,
    val northEast: Location2
) : MapBounds {
    override fun getSouthwest(): Location2 = southWest

    override fun getNortheast(): Location2 = northEast
}
