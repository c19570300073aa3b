package map.markers

import app.location2.Location2
import app.map.MapBounds

data class AppRegion(
    override val southWest: Location2,
    override val northEast: Location2
) : MapBounds
