/*
 * Opens the guest fuel page from the launcher against the stub server, which is started per test
 * instance and stopped after each test. The test taps Fuel Rewards and waits for the programme
 * pager's three pages, then pops back and checks that Sign In starts OTPEntryActivity.
 */
package com.seltatix.apps.stock.views.fuel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Jobs 36 and 40 on a guest's fuel page, through the app's Application, DI component and graph:
// the page leads to the fuel rewards programme and to phone sign-in.
@RunWith(RobolectricTestRunner::class)
class FuelGuestPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun guestFuelPageOpensTheProgrammeAndSignIn() {
        val (dashboard, nav) = DashboardPages.open(R.id.nav_fuel_guest)
        // The secondary button appears once the page has loaded. Its rootView covers the whole
        // window, so the text searches below see every view.
        val root = DashboardPages.await { dashboard.findViewById<View>(R.id.secondaryButton)?.rootView }
        assertTrue(DashboardPages.texts(root).contains("Pay for fuel from your phone"))

        DashboardPages.tap(root, "Fuel Rewards")
        val pager = DashboardPages.await { dashboard.findViewById<ViewPager2>(R.id.pager) }
        assertEquals(R.id.nav_fuel_program, nav.currentDestination!!.id)
        // The adapter count is polled. await idles the main looper every 25 ms and throws an
        // AssertionError after 10 seconds.
        DashboardPages.await { pager.takeIf { it.adapter?.itemCount == 3 } }
        nav.popBackStack()
        // Waiting for the secondary button again shows the guest page is back before Sign In is
        // looked for.
        DashboardPages.await { dashboard.findViewById<View>(R.id.secondaryButton) }

        DashboardPages.tap(dashboard.window.decorView, "Sign In")
        assertEquals(OTPEntryActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
