package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.view.View
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import com.seltatix.apps.stock.R
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.robolectric.annotation.Config
import stubserver.StubServer

// Job 37: a member who allows location goes from the fuel page to the fuel stations (map and list),
// through the app's Application, DI component and graph (signed in, then the dashboard's fuel tab),
// against the stub server: the member drags the map over Springfield and taps "search this area",
// and that area's stations are listed. (A phone's screen: Robolectric's default is too short for the list.)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesMap::class], qualifiers = "w360dp-h1600dp")
class FuelStationsScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun memberOpensTheFuelStationsAndSearchesThisArea() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        PlayServicesMap.install()
        val intent = MemberSignIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // with location allowed, the fuel tab's member page goes on to the stations
        val (dashboard, _) = fuelTab(intent, R.id.nav_fuel_store)
        // the stations page greets the signed-in member by name, above the map and station list
        val root = dashboard.window.decorView
        await { root.findText("Hi Sam, pick your fuel station") }
        // no device location arrives: nothing is listed until the member drags the map over
        // Springfield and taps "search this area"
        val stations = dashboard.findViewById<View>(R.id.stationList)
        await { stations.takeIf { it.isShown && DashboardPages.texts(it).contains("No stores nearby") } }
        val searchThisArea = dashboard.findViewById<View>(R.id.addButton)
        await { PlayServicesMap.pan(LatLngBounds(LatLng(39.70, -89.75), LatLng(39.85, -89.60))); searchThisArea.takeIf { it.isShown } }
        searchThisArea.performClick()
        await { DashboardPages.texts(stations).takeIf { listed -> listed.any { "Elm Street" in it } && listed.any { "Lakeside" in it } } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
