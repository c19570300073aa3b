package startorder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.robolectric.Robolectric
import stores.FavoriteStorePickTest.Companion.idle
import stores.MapsStandIn

/**
 * The dashboard with the app's graph opened at a page (the dashboard does not host it yet), and
 * the page it shows. The menu page is not in the build yet (it waits on the dashboard's cycle): a
 * blank page stands in for it, so that a started order can go on to it.
 */
object StartOrderPages {
    lateinit var host: NavHostFragment

    fun dashboardAt(page: Int): Pair<DashboardActivity, NavController> {
        MapsStandIn.install()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        host = NavHostFragment()
        dashboard.supportFragmentManager.beginTransaction().replace(R.id.contentView, host).setPrimaryNavigationFragment(host).commitNow()
        host.childFragmentManager.fragmentFactory = MenuStandIn
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(page) }
        idle()
        return dashboard to host.navController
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

    object MenuStandIn : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == "com.seltatix.apps.stock.views.order.menu.MenuFragment") Fragment()
            else super.instantiate(classLoader, className)
    }
}
