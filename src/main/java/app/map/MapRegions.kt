package app.map

import app.location2.Location2
import app.location2.StoreLocation

/** The map and its factory under the names the fuel station screen uses. */
typealias MapView = MapController
typealias MapViewFactory = MapControllerProvider

/** The region helpers in the call form the fuel station screen uses, over RegionUtils. */
fun regionOf(location: Location2): MapBounds = location.toRegion()

fun includeLocation(area: MapBounds, location: Location2): MapBounds = area.extendRegion(location)

fun centeredBounds(area: MapBounds): MapBounds = area.withDefaultPadding()

fun fittedBounds(area: MapBounds): MapBounds = area.withRelativePadding()

fun locationOf(store: StoreLocation): Location2 = store.toLatLng()

fun MapController.setMyLocationVisibleOnMap() = setMyLocationVisibleOnMap(true)

/** The map reports a tapped store through the listener it moves the camera with. */
fun MapController.setStoreListener(listener: LocationListener) = moveCamera(listener)

fun MapController.setSelectedStore(store: StoreLocation) = setMapStyle(store)
