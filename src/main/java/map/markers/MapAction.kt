/*
 * Defines actions that are each applied to a GoogleMap through apply: redrawing store markers,
 * moving the camera, or reacting to camera moves. StoreMarkersAction builds a position-keyed
 * marker map and hands it to a StoreMarkerController, which then owns selection and click
 * handling.
 */
package map.markers

import android.content.Context
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.location2.StoreLocation
import app.map.LocationListener
import map.markers.StoreMarkerController.StoreMarker

abstract class MapAction {
  abstract fun apply(googleMap: GoogleMap)

  var animate = false
    private set
  var mode = DelayType.Initialization
    private set

  /**
   * The subclasses here call this no-argument constructor, so their animate stays false and their
   * mode stays Initialization.
   */
  constructor()
  constructor(
    mode: DelayType,
    animate: Boolean = false,
  ) {
    this.mode = mode
    this.animate = animate
  }

  class StoreMarkersAction(
    private val context: Context,
    private val stores: List<StoreLocation>,
    private val getOnLocationClickListener: () -> LocationListener
  ) : MapAction() {
    /** The controller of the markers this action put on the map; null until it has been applied. */
    var markerController: StoreMarkerController? = null
      private set

    override fun apply(googleMap: GoogleMap) {
      // Clearing first removes every earlier marker, so each apply redraws the whole store list
      // rather than adding to it.
      googleMap.clear()
      val storesMap = HashMap<String, StoreMarker>()
      stores.forEach {
        val iconRes = StoreMarkerController.getNormalIconRes(it)
        val defaultMarker = BitmapDescriptorFactory.fromResource(iconRes)
        val markerOptions = MarkerOptions()
          .position(LatLng(it.latitude, it.longitude))
          .icon(defaultMarker)
        val marker = googleMap.addMarker(markerOptions)
        // Stores at the same position get the same key, so the later one replaces the earlier
        // entry while both markers stay on the map.
        storesMap[StoreMarkerController.getKey(it)] = StoreMarker(it, marker)
      }
      val controller = StoreMarkerController(context, storesMap, googleMap).also { markerController = it }
      controller.setMarkerClickListener(::onStoreClick)
    }

    private fun onStoreClick(store: StoreLocation) {
      // The listener is fetched on each click rather than at construction, so the caller can
      // supply whichever listener is current.
      val listener = getOnLocationClickListener()
      listener.onLocationChanged(store)
    }
  }

  class CameraUpdateAction(
    private val cameraUpdate: Array<out CameraUpdate>
  ) : MapAction() {
    override fun apply(googleMap: GoogleMap) {
      // Updates run in array order without animation, each starting from the camera state the
      // previous one left.
      for (update in cameraUpdate) {
        googleMap.moveCamera(update)
      }
    }
  }

  class MapMoveAction(
    private val onMapMoveListener: () -> Unit
  ) : MapAction() {
    override fun apply(googleMap: GoogleMap) {
      // This replaces any camera-move listener already set on the map.
      googleMap.setOnCameraMoveListener { invokeMoveListener() }
    }

    private fun invokeMoveListener() {
      onMapMoveListener.invoke()
    }
  }
}
