package stores

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/**
 * The device's part of Google Maps: on a phone, Google Play services hands the Maps SDK its camera
 * factory; Robolectric has no Play services, so the map never draws and camera moves only queue.
 */
object MapsStandIn {
    fun install() {
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
            if (method.name == "asBinder") null else ObjectWrapper.wrap(listOf(method.name) + (args?.toList() ?: emptyList()))
        } as ICameraUpdateFactoryDelegate
        CameraUpdateFactory.zza(delegate)
    }
}
