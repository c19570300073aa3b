package startorder

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stores.FavoriteStorePickTest.Companion.idle
import stores.MapsStandIn

/**
 * The app from the launcher (onboarding skipped) to the dashboard, and on to its order page by the
 * bottom bar; the page the graph shows.
 */
object StartOrderPages {
    lateinit var host: NavHostFragment

    fun orderPage(): DashboardActivity {
        MapsStandIn.install()
        val dashboard = DashboardPages.fromLauncher()
        host = dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // A new process has no basket; the manager is process-wide and outlives a test here.
        BasketManager.getInstance().reset()
        dashboard.findViewById<View>(R.id.nav_order_home).performClick()
        return dashboard
    }

    /** The view of the page the graph shows, once it is this destination. */
    fun page(destination: Int): View? =
        if (host.navController.currentDestination?.id != destination) null
        else host.childFragmentManager.primaryNavigationFragment?.view

    /** Whether the graph shows this destination now. */
    fun at(destination: Int): Boolean? = (host.navController.currentDestination?.id == destination).takeIf { it }

    fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing happened")
    }
}
