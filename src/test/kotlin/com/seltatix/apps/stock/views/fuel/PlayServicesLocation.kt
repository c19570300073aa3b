// Stand-in for the device's Google Play services location (Robolectric shadows), see PlayServicesLocation below.
package com.seltatix.apps.stock.views.fuel

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play services location (a test's @Config shadows): on a phone
 * Play services is installed and its fused provider reports where the device is; Robolectric has
 * neither. The device stands at [position], with location switched on.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesLocation {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implements(LocationServices::class)
    class FusedProvider {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(FusedProvider::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                    val callback = args?.getOrNull(1) as? LocationCallback
                    if (method.name == "requestLocationUpdates" && callback != null) {
                        Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(position))) }
                    }
                    if (method.returnType == Int::class.javaPrimitiveType) 0 else Tasks.forResult(null)
                } as FusedLocationProviderClient
        }
    }

    companion object {
        var position = Location("fused").apply { latitude = 39.7990; longitude = -89.6440 }

        fun switchOn() {
            val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).setLocationEnabled(true)
        }
    }
}
