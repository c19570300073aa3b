/*
 * Wraps a Google map fragment behind the MapController interface, turning each request that needs
 * the map into a MapAction that either runs at once or waits in a queue. The map goes through two
 * stages. First, initialize asks for the map asynchronously, and onMapReady stores it and runs
 * queued Initialization-mode actions. Later, the map-loaded callback runs MapReady-mode actions
 * and sets mapReady. Camera requests from addMarker, setVisibleBounds and setMapStyle all go
 * through enqueueCameraUpdates, and the last store markers are kept so a selected store can be
 * shown on them. No queued action runs until initialize has been called.
 */
package map.markers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import app.location2.StoreLocation
import app.map.DefaultRegion
import app.map.LocationListener
import app.map.MapBounds
import app.map.MapController
import app.map.MapMarker
import app.store2.toLatLng
import app.attrs.ViewAnimUtils

import delivery.GeoPoint

import logging.Logger

class AppMapFragment : SupportMapFragment(), MapController {

    /**
     * Set only in onMapReady; code that reads it directly either checks isInitialized or relies on
     * that callback having run.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Becomes true only after the map-loaded callback has run the queued MapReady actions, so
     * MapReady actions dispatched before that are queued.
     */
    private var mapReady: Boolean = false
    /**
     * Replaced by moveCamera; store markers read it through readLocationListener when they need
     * it, so a later replacement is still seen.
     */
    private var locationClickListener: LocationListener = LocationListener.NoOpLocationListener
    // Actions waiting for the map to reach the stage they need
    private val delayedActions = mutableListOf<MapAction>()
    // The last store markers set on the map; their controller shows the selected store
    private var storeMarkers: MapAction.StoreMarkersAction? = null

    /**
     * Default area shown when no camera update was queued before the map became ready.
     */
    private val usBounds: MapBounds = DefaultRegion(
        southWest = GeoPoint(24.521208, -124.736342),
        northEast = GeoPoint(49.382808, -66.945392)
    )

    override fun getMapFragment(): Fragment = this

    override fun setMyLocationVisibleOnMap(visible: Boolean) {
        // Either fine or coarse location permission is enough; with neither, the request is logged
        // and ignored.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Logger.warn("Can not enableMapLocation()")
            return
        }
        // Before the map is ready the call has no effect; it is not queued.
        if (::googleMap.isInitialized) {
            googleMap.isMyLocationEnabled = visible
        }
    }

    override fun setOnMapReadyCallback(onMapMoveListener: () -> Unit) {
        dispatchDelayedAction(MapAction.MapMoveAction(onMapMoveListener))
    }

    override fun onCreate(bundle: Bundle?) {
        Logger.info("onCreate()")
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val mapView = super.onCreateView(layoutInflater, viewGroup, savedInstance)!!
        // Transparent view laid over the whole map
        val touchInterceptView = TouchInterceptView(activity).apply {
            setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
        (mapView as ViewGroup).addView(
            touchInterceptView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.info("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initialize(
        context: Context,
        onInitializationComplete: (MapController) -> Unit
    ) {
        Logger.info("initialize()")
        // The map arrives on a later callback, and the completion callback runs only after queued
        // Initialization actions have been applied.
        getMapAsync { onMapReady(onInitializationComplete, it) }
    }

    override fun moveCamera(onLocationClickListener: LocationListener) {
        this.locationClickListener = onLocationClickListener
    }

    override fun addMarker(place: MapMarker) {
        with(place) {
            Logger.info("showPlace($place)")
            val activity = this@AppMapFragment.requireActivity()
            val mapSize: Size = MapUtils.getMapSize(activity)
            // With a region, the camera fits it into the computed map size with 20 dp padding;
            // without one, it centres on the location at the current zoom. Giving explicit width
            // and height lets the bounds update be built before the map is laid out.
            val update: CameraUpdate = region?.let { internalRegion ->
                CameraUpdateFactory.newLatLngBounds(
                    MapUtils.toLatLngBounds(internalRegion),
                    mapSize.width,
                    mapSize.height,
                    ViewAnimUtils.dpToPx(requireContext(), 20f),
                )
            } ?: CameraUpdateFactory.newLatLng(location.toLatLng)
            enqueueCameraUpdates(update)
        }
    }

    override fun setVisibleBounds(region: MapBounds) {
        with(region) {
            Logger.info("showRegion($region)")
            val activity = this@AppMapFragment.requireActivity()
            val mapSize: Size = MapUtils.getMapSize(activity)
            val update = CameraUpdateFactory.newLatLngBounds(
                MapUtils.toLatLngBounds(this),
                mapSize.width,
                mapSize.height,
                0,
            )
            enqueueCameraUpdates(update)
        }
    }

    override fun getVisibleBounds(): MapBounds {
        // This needs onMapReady to have run. Before that the lateinit field throws.
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        return MapUtils.toRegion(bounds)
    }

    override fun setMarkers(stores: List<StoreLocation>) {
        // The listener is passed as a lambda so the markers use whichever listener is set at that
        // moment; the action is also kept so setMapStyle can reach its marker controller.
        dispatchDelayedAction(MapAction.StoreMarkersAction(requireContext(), stores) { readLocationListener() }.also { storeMarkers = it })
    }

    override fun setMapStyle(store: StoreLocation) {
        Logger.info("setMapStyle($store)")
        // The store's marker shows as selected once the markers are on the map; the camera centres
        // on the store at the current zoom.
        storeMarkers?.markerController?.selectStore(store)
        enqueueCameraUpdates(CameraUpdateFactory.newLatLng(LatLng(store.latitude, store.longitude)))
    }

    private fun onMapReady(
        onInitializationComplete: (MapController) -> Unit,
        googleMap: GoogleMap,
    ) {
        Logger.info("onMapReady($googleMap) complete")
        configureMap(googleMap)
        // Checked before runDelayedActions, which removes the actions it runs; checking afterwards
        // would miss a camera update that had been queued for this stage.
        val cameraUpdateQueued = delayedActions.any { it is MapAction.CameraUpdateAction }
        runDelayedActions(DelayType.Initialization, googleMap)
        // Assigned before the load callback is registered and before setVisibleBounds below, both
        // of which read it.
        this.googleMap = googleMap
        googleMap.setOnMapLoadedCallback { onMapLoadedCallback() }
        // The default bounds are dispatched only when no camera update was queued.
        if (!cameraUpdateQueued) {
            // Goes through the normal dispatch path, so it runs now or waits according to its
            // action's mode.
            setVisibleBounds(usBounds)
        }
        onInitializationComplete(this@AppMapFragment)
    }

    private fun onMapLoadedCallback() {
        onMapLoaded()
    }

    private fun configureMap(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Bottom padding of 26 dp moves the camera centre and map controls clear of that strip.
        googleMap.setPadding(0, 0, 0, ViewAnimUtils.dpToPx(requireContext(), 26f))
    }

    private fun enqueueCameraUpdates(vararg cameraUpdate: CameraUpdate) {
        dispatchDelayedAction(MapAction.CameraUpdateAction(cameraUpdate))
    }

    // Runs the action now if the map has reached its stage, otherwise queues it
    private fun dispatchDelayedAction(delayedAction: MapAction) {
        // Initialization actions run once the map object exists; MapReady actions run only after
        // the map has loaded; anything else waits in the queue.
        if (delayedAction.mode == DelayType.Initialization && ::googleMap.isInitialized) {
            delayedAction.apply(googleMap)
        } else if (delayedAction.mode == DelayType.MapReady && mapReady) {
            delayedAction.apply(googleMap)
        } else {
            queueDelayedAction(delayedAction)
        }
    }

    private fun queueDelayedAction(delayedAction: MapAction) {
        // A non-animated action replaces any queued action of the same class, so only the latest
        // runs, while animated ones accumulate. For example, two setVisibleBounds calls before the
        // map is ready leave a single camera update queued if that action is not animated.
        if (!delayedAction.animate) {
            delayedActions.removeAll { isSameActionType(delayedAction, it) }
        }
        delayedActions.add(delayedAction)
    }

    /**
     * True when other is an instance of action's class, including its subclasses.
     */
    private fun isSameActionType(action: MapAction, other: MapAction): Boolean =
        action::class.isInstance(other)

    private fun runDelayedActions(delayType: DelayType, googleMap: GoogleMap) {
        // Matching actions are copied out and removed before any of them runs, so the queue keeps
        // only the other stage's actions; the copied ones are applied in queued order.
        val delayedInitializationActions: MutableList<MapAction> =
            delayedActions.filterTo(ArrayList()) { it.mode == delayType }
        delayedActions.removeAll(delayedInitializationActions)
        delayedInitializationActions.forEach { it.apply(googleMap) }
    }

    private fun onMapLoaded() {
        Logger.info("onMapLoaded()")
        runDelayedActions(DelayType.MapReady, googleMap)
        // Set only after the queued MapReady actions have run, so they are applied before new
        // MapReady actions start running immediately.
        mapReady = true
    }

    private fun readLocationListener(): LocationListener = locationClickListener

    companion object
}
