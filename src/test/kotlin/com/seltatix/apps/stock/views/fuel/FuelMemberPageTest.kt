package com.seltatix.apps.stock.views.fuel

import android.Manifest
import app.loyalty.DashboardGraph
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Jobs 36 and 40 on a signed-in member's fuel page, through the app's Application, DI component and
// graph, against the stub server: the page stays for a member (a guest goes to the guest page), asks for
// location, and its discount card's button opens the fuel rewards programme.
@RunWith(RobolectricTestRunner::class)
class FuelMemberPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun memberFuelPageShowsTheDiscountAndOpensTheProgramme() {
        // the device creates the manifest's providers (the programme's pages load through Picasso)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val (dashboard, nav) = DashboardGraph.openAt(MemberSignIn.signIn(), R.id.nav_fuel_home)
        val root = dashboard.window.decorView
        await { root.findText("Enable Location") }
        val card = dashboard.findViewById<ViewFuelMemberDiscountCard>(R.id.fuelDiscountCardId)
        // a member with no fuel pump in progress and no location permission is asked for it
        val asked = await { shadowOf(dashboard).lastRequestedPermission }
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(R.id.nav_fuel_home, nav.currentDestination!!.id)

        card.binding.actionButton.performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_program } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
