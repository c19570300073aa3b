package com.seltatix.apps.stock.views.fuel

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.carwash.FuelStatus
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 39 on the fuelling screen, through the app's Application, DI component and graph, against the
// backend stand-in: for a pump authorised at the fuel partner, "done fueling" confirmed cancels the
// pump there and leaves the screen.
@RunWith(RobolectricTestRunner::class)
class FuelingScreenTest {
    private val port = StubServer.start(StubServer.configuredPort())

    @After
    fun tearDown() = StubServer.stop()

    private fun page(dashboard: androidx.fragment.app.FragmentActivity): Fragment =
        dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun doneFuelingConfirmedCancelsThePump() {
        val (fuel, card) = fuelPartner(port)
        val transaction = runBlocking { fuel.submitFuel(guestPump(3, card)) }
        val (dashboard, nav) = DashboardPages.open(R.id.nav_fuel_guest)
        nav.navigate(R.id.nav_fuel_instructions, FuelInstructionsDirections.toFuelConfirmation(transaction).arguments)
        DashboardPages.await { dashboard.findViewById<View>(R.id.washInstructionsCard) }

        DashboardPages.tap(dashboard.window.decorView, "I'm Done Fueling")
        val dialog = DashboardPages.await {
            page(dashboard).childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment?
        }
        DashboardPages.await { dialog.view }
        DashboardPages.tap(dialog.requireView(), "Yes, I'm Done")
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_guest } }
        assertEquals(FuelStatus.CANCELLED, runBlocking { fuel.getStatus(transaction) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
