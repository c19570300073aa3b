/*
 * Tracks which store marker is selected on a GoogleMap and handles map and marker clicks for it.
 * The constructor registers the controller as the map's click listeners. A selection change resets
 * the old marker to its normal icon, cancelling any running animation, then animates the new one
 * from 0.7 to 1.35 times its drawable size. Markers are matched to stores by a position string
 * shared by both getKey functions.
 */
package map.markers

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.attrs.DampedOscillatorInterpolator
import app.location2.StoreLocation
import app.mapmarkers.MarkerIconFactory
import app.resources2.DrawableIds

class StoreMarkerController(
  private val context: Context,
  private var storesMap: HashMap<String, StoreMarker>,
  googleMap: GoogleMap,
) : GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

  private var mapClickListener: GoogleMap.OnMapClickListener? = null
  private var selectedMarker: Marker? = null
  private var iconAnimator: ValueAnimator? = null
  /**
   * This stays a no-op until setMarkerClickListener is called, so clicks before then only change
   * the highlight.
   */
  private var onStoreClick: ((StoreLocation) -> Unit) = ::ignoreStore

  init {
    registerListeners(googleMap)
  }

  private fun animateIcon(marker: Marker, iconRes: Int, to: Float) {
    // The icon starts at 0.7 of the drawable's intrinsic size and ends at the to factor after 250
    // ms.
    val va = ValueAnimator.ofFloat(0.7f, to)

    va.duration = 250L
    va.interpolator = DampedOscillatorInterpolator(0.3, 20.0)

    val drawable = ResourcesCompat.getDrawable(context.resources, iconRes, null)
    val w = drawable!!.intrinsicWidth
    val h = drawable.intrinsicHeight

    va.addUpdateListener { updateIconFrame(w, h, marker, iconRes, it) }
    // The animator is kept so resetIcon can cancel a running animation before the marker returns
    // to its normal icon.
    iconAnimator = va
    va.start()
  }

  private fun updateIconFrame(
    w: Int,
    h: Int,
    marker: Marker,
    iconRes: Int,
    animation: ValueAnimator
  ) {
    val animatedValue = animation.animatedValue as Float
    marker.setIcon(
      MarkerIconFactory.createMarkerIcon(
        context,
        iconRes,
        (w * animatedValue).toInt(),
        (h * animatedValue).toInt()
      )
    )
  }

  // Stores are looked up by the marker's "latitude_longitude" position key.
  private fun getKey(marker: Marker): String {
    // This must equal the companion getKey of the store, so a marker is found only when its
    // position doubles print the same as the store's.
    return marker.position.latitude.toString() + "_" + marker.position.longitude
  }

  private fun getStore(marker: Marker): StoreLocation? {
    // Callers pass markers known to be in storesMap: onMarkerClick checks isUnknownMarker first,
    // and selectStore takes its marker from the map.
    val storeMarker = storesMap[getKey(marker)]!!
    return storeMarker.store
  }

  private fun isUnknownMarker(marker: Marker): Boolean {
    return storesMap[getKey(marker)] == null
  }

  private fun ignoreStore(store: StoreLocation) {}

  private fun resetIcon(marker: Marker) {
    iconAnimator?.cancel()
    iconAnimator = null
    val store = getStore(marker)
    val iconRes = getNormalIconRes(store)
    marker.setIcon(MarkerIconFactory.createMarkerIcon(context, iconRes))
  }

  private fun highlightMarker(marker: Marker) {
    val store = getStore(marker)
    val iconRes = getHighlightIconRes(store)
    animateIcon(marker, iconRes, 1.35f)
  }

  private fun registerListeners(map: GoogleMap) {
    map.setOnMapClickListener(this)
    map.setOnMarkerClickListener(this)
  }

  /**
   * Shows [store]'s marker highlighted as the selected one, as a tap on it does, without reporting
   * a click. A store with no marker on the map leaves the selection as it is.
   */
  fun selectStore(store: StoreLocation) {
    // Unlike a tap, selecting the already-selected marker does nothing instead of restarting its
    // animation.
    val marker = storesMap[getKey(store)]?.marker ?: return
    if (marker == selectedMarker) {
      return
    }
    if (selectedMarker != null) {
      resetIcon(selectedMarker!!)
    }
    selectedMarker = marker
    highlightMarker(marker)
  }

  fun setMarkerClickListener(markerClickListener: (StoreLocation) -> Unit) {
    onStoreClick = markerClickListener
  }

  override fun onMapClick(latLng: LatLng) {
    if (selectedMarker != null) {
      resetIcon(selectedMarker!!)
    }
    selectedMarker = null
    if (mapClickListener != null) {
      mapClickListener!!.onMapClick(latLng)
    }
  }

  override fun onMarkerClick(marker: Marker): Boolean {
    if (isUnknownMarker(marker)) {
      // Returning true consumes the click, so the map's default marker behaviour is skipped for
      // markers not in storesMap.
      return true
    }
    if (selectedMarker != null) {
      resetIcon(selectedMarker!!)
    }
    selectedMarker = marker
    highlightMarker(selectedMarker!!)
    val store = getStore(selectedMarker!!)
    if (store != null) {
      onStoreClick(store)
    }
    // Returning false lets the map also run its default marker-click behaviour.
    return false
  }

  class StoreMarker(val store: StoreLocation?, val marker: Marker?)

  companion object {
    /** The key a store's marker is found under: its position, as [getKey] of the marker gives it. */
    fun getKey(store: StoreLocation): String {
      // For latitude 52.5 and longitude 13.4 the key is "52.5_13.4".
      return store.latitude.toString() + "_" + store.longitude
    }

    fun getNormalIconRes(store: StoreLocation?): Int {
      return DrawableIds.storeMarker
    }

    fun getHighlightIconRes(store: StoreLocation?): Int {
      return DrawableIds.storeMarker
    }
  }
}
