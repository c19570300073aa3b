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
import stores.MapsStandIn
import stubserver.StubServer

// Job 37: a member who allows location goes from the fuel page to the fuel stations (map and list),
// through the app's Application, DI component and graph (signed in, then the dashboard's fuel tab),
// against the stub server. Finding stations needs the device's location from Google Play services,
// which Robolectric doesn't have.
@RunWith(RobolectricTestRunner::class)
class FuelStationsScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun withLocationTheMemberPageOpensTheFuelStations() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        MapsStandIn.install()
        val intent = MemberSignIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // with location allowed, the fuel tab's member page goes on to the stations
        val (dashboard, _) = fuelTab(intent, R.id.nav_fuel_store)
        // the stations page greets the signed-in member by name, above the map and station list
        val root = dashboard.window.decorView
        await { root.findText("Hi Sam, pick your fuel station") }
        assertTrue(dashboard.findViewById<View>(R.id.stationList).isShown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
