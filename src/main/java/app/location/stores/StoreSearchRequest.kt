package app.location.stores

import app.location2.SearchCriteria
import app.map.MapBounds
import app.map.toLatLngBounds
import xf.AreaRequest

/** The stores in an area, as the store search asks for them (LocationSearchFragment's toSearchCriteria). */
object StoreSearchRequest {
    fun forRegion(region: MapBounds): SearchCriteria = AreaRequest(region.toLatLngBounds())
}
