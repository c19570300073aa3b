package app.map

import app.location2.Location2

/**
 * A map marker with its location, name, bounds and address.
 */
interface MapMarker {
    val location: Location2
    val placeName: String?
    val region: MapBounds?
    val address: String
}
