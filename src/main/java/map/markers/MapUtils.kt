/*
 * Converts between the app's MapBounds and Google's LatLngBounds, and works out the pixel size
 * used for bounds-fitting camera updates.
 */
package map.markers

import android.app.Activity
import android.util.Size

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import app.attrs.ViewAnimUtils
import app.location.stores.DimenIds
import app.map.MapBounds
import app.store2.toLatLng

import delivery.GeoPoint

object MapUtils {

    fun getMapSize(activity: Activity): Size = computeMapSize(activity)

    /**
     * Width is the full screen width; height comes from a dimension resource, converted to pixels
     * and truncated by toInt.
     */
    private fun computeMapSize(activity: Activity): Size =
        Size(
            (ViewAnimUtils.getScreenSize(activity)).x,
            activity.resources.getDimension(DimenIds.mapHeight).toInt()
        )

    fun toLatLngBounds(region: MapBounds): LatLngBounds = buildLatLngBounds(region)

    /**
     * LatLngBounds rejects a south-west latitude greater than the north-east latitude, so the
     * region's corners must be in that order.
     */
    private fun buildLatLngBounds(region: MapBounds): LatLngBounds = LatLngBounds(
        region.getSouthwest().toLatLng,
        region.getNortheast().toLatLng,
    )

    fun toRegion(bound: LatLngBounds): MapBounds = buildRegion(bound)

    /**
     * Always returns an AppRegion with GeoPoint corners, whatever MapBounds type went in.
     */
    private fun buildRegion(bound: LatLngBounds): MapBounds = AppRegion(
        southWest = bound.southwest.toGeoPoint(),
        northEast = bound.northeast.toGeoPoint()
    )

    private fun LatLng.toGeoPoint(): GeoPoint = GeoPoint(
        latitude = this.latitude,
        longitude = this.longitude
    )
}
