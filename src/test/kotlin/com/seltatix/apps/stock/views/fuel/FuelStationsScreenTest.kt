package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import com.seltatix.apps.stock.R
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
// against the stub server: the member, in Chicago, drags the map over Springfield and taps "search
// this area", and that area's stations are listed; none is within its pump geofence of the member, so
// the list stays. Once the member stands at Elm Street, "near me" finds that station in range and pay
// at pump opens. (A phone's screen: Robolectric's default is too short for the list.)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesMap::class, PlayServicesLocation::class, PlayServicesLocation.FusedProvider::class],
    qualifiers = "w360dp-h1600dp")
class FuelStationsScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    private val atElmStreet = PlayServicesLocation.position

    @After
    fun tearDown() {
        PlayServicesLocation.position = atElmStreet
        StubServer.stop()
    }

    @Test
    fun memberOpensTheFuelStationsAndSearchesThisArea() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        PlayServicesMap.install()
        PlayServicesLocation.position = Location("fused").apply { latitude = 41.8781; longitude = -87.6298 }
        PlayServicesLocation.switchOn()
        val intent = MemberSignIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // with location allowed, the fuel tab's member page goes on to the stations
        val (dashboard, nav) = fuelTab(intent, R.id.nav_fuel_store)
        // the stations page greets the signed-in member by name, above the map and station list
        val root = dashboard.window.decorView
        await { root.findText("Hi Sam, pick your fuel station") }
        // no station near Chicago: nothing is listed until the member drags the map over
        // Springfield and taps "search this area"
        val stations = dashboard.findViewById<View>(R.id.stationList)
        await { stations.takeIf { it.isShown && DashboardPages.texts(it).contains("No stores nearby") } }
        val searchThisArea = dashboard.findViewById<View>(R.id.addButton)
        await { PlayServicesMap.pan(LatLngBounds(LatLng(39.70, -89.75), LatLng(39.85, -89.60))); searchThisArea.takeIf { it.isShown } }
        searchThisArea.performClick()
        await { DashboardPages.texts(stations).takeIf { listed -> listed.any { "Elm Street" in it } && listed.any { "Lakeside" in it } } }
        // about 180 miles from every station: the list stays and pay at pump does not open
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(R.id.nav_fuel_store, nav.currentDestination!!.id)
        // at Elm Street's pumps, "near me" finds the station in range: pay at pump opens for it
        PlayServicesLocation.position = atElmStreet
        dashboard.findViewById<View>(R.id.filterButton).performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
