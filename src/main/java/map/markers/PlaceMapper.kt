/*
 * Turns a Places SDK Place into the app's AppPlace marker, filling gaps so that only the name and
 * region can stay null.
 */
package map.markers

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.Place

import app.map.MapBounds
import app.map.MapMarker

import delivery.GeoPoint

object PlaceMapper {
    fun toPlace(place: Place): MapMarker = convertPlace(place)
    private fun convertPlace(place: Place): MapMarker = AppPlace(
        placeName = place.displayName,
        address = place.formattedAddress ?: "",
        location = place.location.toGeoPoint(),
        region = place.viewport.toRegion(),
    )

    /**
     * A null location gives 0.0 for both coordinates.
     */
    private fun LatLng?.toGeoPoint(): GeoPoint = GeoPoint(
        latitude = this?.latitude ?: 0.0,
        longitude = this?.longitude ?: 0.0
    )

    /**
     * A place without a viewport gets a null region, which makes AppMapFragment.addMarker centre
     * on the location instead of fitting bounds.
     */
    private fun LatLngBounds?.toRegion(): MapBounds? = this?.run {
        AppRegion(
            northEast = northeast.toGeoPoint(),
            southWest = southwest.toGeoPoint()
        )
    }
}
