// Stand-in for the map Google Play services draws (a test's @Config shadow), see PlayServicesMap below.
package com.seltatix.apps.stock.views.fuel

import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stores.MapsStandIn

/**
 * Stand-in for the map Google Play services draws (a test's @Config shadow): on a phone the Maps SDK
 * gets its map from Play services, which Robolectric doesn't have, so the map is never ready. Here it
 * is ready and loaded at once, shows [visible], draws nothing, tells its camera-move listener
 * when the user pans it ([pan]) and its marker-click listener when the user taps a marker ([tapMarker]).
 */
@Implements(SupportMapFragment::class)
class PlayServicesMap {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onMapReady(GoogleMap(part(IGoogleMapDelegate::class.java)))
            (listeners["setOnMapLoadedCallback"] as zzap?)?.zzb()
        }
    }

    companion object {
        var visible = LatLngBounds(LatLng(24.52, -124.74), LatLng(49.38, -66.95))
        private val listeners = mutableMapOf<String, Any>()
        // The markers on the map now, each answering the position it was added at
        private val markers = mutableListOf<zzah>()

        fun install() {
            listeners.clear()
            markers.clear()
            MapsStandIn.install()
            BitmapDescriptorFactory.zza(part(zzi::class.java))
        }

        /** The user drags the map to show [area]. */
        fun pan(area: LatLngBounds) {
            visible = area
            (listeners["setOnCameraMoveListener"] as zzt?)?.zzb()
        }

        /** The user taps the marker at [position]; false when the map has none there (yet). */
        fun tapMarker(position: LatLng): Boolean {
            val marker = markers.firstOrNull { it.zzj() == position } ?: return false
            (listeners["setOnMarkerClickListener"] as zzav).zzb(marker)
            return true
        }

        private fun marker(options: MarkerOptions): zzah {
            val rest = part(zzah::class.java)
            lateinit var marker: zzah
            marker = Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, method, args ->
                when (method.name) {
                    "zzj" -> options.position
                    "zzE" -> args[0] === marker
                    else -> method.invoke(rest, *(args ?: emptyArray()))
                }
            } as zzah
            return marker.also { markers += it }
        }

        private fun <T> part(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name.startsWith("setOn") && args?.getOrNull(0) != null) listeners[method.name] = args[0]
            if (method.name == "clear") markers.clear()
            val returns = method.returnType
            when {
                method.name == "asBinder" -> null
                method.name == "addMarker" -> marker(args[0] as MarkerOptions)
                returns == VisibleRegion::class.java ->
                    VisibleRegion(visible.southwest, LatLng(visible.southwest.latitude, visible.northeast.longitude),
                        LatLng(visible.northeast.latitude, visible.southwest.longitude), visible.northeast, visible)
                returns.isInterface -> part(returns)
                returns.isPrimitive && returns != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(returns, 1), 0)
                else -> null
            }
        })
    }
}
