package com.seltatix.apps.stock.views.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The dashboard reached from the launcher: it opens on the home page and its bottom bar switches pages. */
@RunWith(RobolectricTestRunner::class)
class DashboardPagesTest {

    @Test
    fun bottomBarSwitchesThePages() {
        StubServer.start(StubServer.configuredPort())
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val dashboard = fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.nav_dashboard_home, nav.currentDestination!!.id)
        assertTrue(DashboardPages.texts(dashboard.window.decorView).contains("See all offers"))

        dashboard.findViewById<View>(R.id.nav_wash_home).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_home } }
        DashboardPages.await { DashboardPages.texts(dashboard.window.decorView).takeIf { "My Wash Codes" in it } }

        dashboard.findViewById<View>(R.id.nav_dashboard_home).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_dashboard_home } }
    }

    /** Launcher -> onboarding skipped -> the dashboard it opens. */
    private fun fromLauncher(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val resolver = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(resolver).nextStartedActivity).setup().get()
        DashboardPages.tap(onboarding.window.decorView, "Skip")
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
