package xf

import app.geo.area.GeographicArea
import app.location2.UserSessionProperty

/**
 * The stores inside an area of the map.
 */
data class AreaRequest(val area: GeographicArea) : UserSessionProperty
