package app.map

import app.geo.area.SquareArea
import app.location2.Location2
import app.location2.StoreLocation
import delivery.GeoPoint
import kotlin.math.max
import kotlin.math.min

/**
 * Zero-size region at this point; pad it before fitting a map to it.
 */
fun Location2.toRegion(): DefaultRegion {
    return DefaultRegion(this, this)
}

/**
 * Expands the region by the given padding on each side.
 */
fun MapBounds.expandRegion(latPadding: Double, lngPadding: Double): DefaultRegion {
    return DefaultRegion(
        GeoPoint(getSouthwest().latitude - latPadding, getSouthwest().longitude - lngPadding),
        GeoPoint(getNortheast().latitude + latPadding, getNortheast().longitude + lngPadding)
    )
}

/**
 * Expands the region by a fixed padding in degrees.
 */
fun MapBounds.withDefaultPadding(): DefaultRegion {
    return expandRegion(0.231, 0.231)
}

/**
 * Expands the region by 5% of its size on each side.
 */
fun MapBounds.withRelativePadding(): DefaultRegion {
    // Five percent of the span per side. A box 10° tall gets 0.5° top and bottom, so it ends up
    // 11° tall.
    val centerLatitudePadding = (getNortheast().latitude - getSouthwest().latitude) * 0.05
    val centerLongitudePadding = (getNortheast().longitude - getSouthwest().longitude) * 0.05
    return expandRegion(centerLatitudePadding, centerLongitudePadding)
}

/**
 * Extends region to include given location
 */
fun MapBounds.extendRegion(location: Location2): DefaultRegion {
    // Moves a corner only when the location lies outside it. A point already inside returns the
    // same bounds.
    return DefaultRegion(
        GeoPoint(
            min(getSouthwest().latitude, location.latitude),
            min(getSouthwest().longitude, location.longitude)
        ),
        GeoPoint(
            max(getNortheast().latitude, location.latitude),
            max(getNortheast().longitude, location.longitude)
        )
    )
}

/**
 * SquareArea takes the northeast corner first, then the southwest.
 */
fun MapBounds.toLatLngBounds(): SquareArea {
    return SquareArea(
        getNortheast(),
        getSouthwest()
    )
}

fun StoreLocation.toLatLng(): GeoPoint {
    return GeoPoint(latitude, longitude)
}
