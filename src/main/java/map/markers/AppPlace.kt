/*
 * Holds a picked place's name, address, location, optional bounds and optional delivery details as
 * a MapMarker.
 */
package map.markers

import app.location2.DeliveryDetails
import app.location2.Location2
import app.map.MapBounds
import app.map.MapMarker

/**
 * The JvmName getters stop the generated property getters from clashing with the explicit
 * MapMarker overrides that have the same JVM names.
 */
data class AppPlace(
    @get:JvmName("placeName") val placeName: String?,
    @get:JvmName("address") val address: String,
    @get:JvmName("location") val location: Location2,
    @get:JvmName("region") val region: MapBounds?,
    val deliveryAddress: DeliveryDetails? = null
) : MapMarker {
    override fun getPlaceName(): String? = placeName
    override fun getAddress(): String = address
    override fun getLocation(): Location2 = location
    override fun getRegion(): MapBounds? = region
}
