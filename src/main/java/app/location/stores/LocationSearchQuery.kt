package app.location.stores

import app.location2.SearchCriteria
import app.map.MapBounds
import app.map.toLatLngBounds
import xf.AreaRequest

/** The search criteria for the stores inside a map area. */
object LocationSearchQuery {
    fun fromBounds(bounds: MapBounds): SearchCriteria = AreaRequest(bounds.toLatLngBounds())
}
