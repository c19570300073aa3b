package app.loyalty

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.robolectric.Robolectric

/**
 * The dashboard with the app's navigation graph in its content view, opened at the screen a
 * user reaches a job from (the dashboard does not host the graph yet).
 */
object DashboardGraph {
    fun openAt(dashboard: Intent, destination: Int, args: Bundle? = null): Pair<FragmentActivity, NavController> {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().replace(ResourceIds.contentView, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(destination) }, args)
        MemberSignIn.await { host.childFragmentManager.primaryNavigationFragment?.view }
        return activity to nav
    }
}
