package com.seltatix.apps.stock.views.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The dashboard reached from the launcher: it opens on the home page, its bottom bar switches
 * pages, and the home page's tiles and offers link open the order, rewards and 21+ offers pages.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPagesTest {

    @Test
    fun bottomBarAndHomeTilesOpenThePages() {
        StubServer.start(StubServer.configuredPort())
        val dashboard = DashboardPages.fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.nav_dashboard_home, nav.currentDestination!!.id)
        // A page may go on at once (the order page sends a guest with no store to the store
        // search), so a page counts as opened once the navigation has shown it.
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        fun opens(page: Int, tap: () -> Boolean) {
            shown.clear()
            DashboardPages.await { tap().takeIf { it } }
            DashboardPages.await { shown.takeIf { page in it } }
        }
        fun home() = DashboardPages.await {
            dashboard.findViewById<View>(R.id.nav_dashboard_home).performClick()
            nav.currentDestination?.takeIf { it.id == R.id.nav_dashboard_home }
        }

        opens(R.id.nav_wash_home) { dashboard.findViewById<View>(R.id.nav_wash_home).performClick() }
        DashboardPages.await { DashboardPages.texts(dashboard.window.decorView).takeIf { "My Wash Codes" in it } }
        home()

        // A guest has no recent orders: the order tile starts an order on the order page.
        opens(R.id.nav_order_home) { DashboardPages.tap(dashboard.findViewById(ResourceIds.promoTile), "Start an order") }
        home()
        opens(R.id.nav_rewards_home) { dashboard.findViewById<PromoTileView>(ResourceIds.promoTileSecond).binding.root.performClick() }
        home()
        opens(R.id.nav_offers21_plus) { DashboardPages.tap(dashboard.window.decorView, "See all offers") }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
