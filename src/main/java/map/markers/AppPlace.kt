package map.markers

import app.location2.DeliveryDetails
import app.location2.Location2
import app.map.MapBounds
import app.map.MapMarker

data class AppPlace(
    override val placeName: String?,
    override val address: String,
    override val location: Location2,
    override val region: MapBounds?,
    val deliveryAddress: DeliveryDetails? = null
) : MapMarker
