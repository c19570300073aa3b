package xf

import app.geo.area.GeographicArea
import app.location2.SearchCriteria

/**
 * The stores inside an area of the map.
 */
data class AreaRequest(val area: GeographicArea) : SearchCriteria
