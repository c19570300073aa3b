/*
 * Builds the dashboard for a signed-in member from the intent MemberSignIn.signIn returns, then
 * taps the bottom bar's order item. The member has a favourite store, so no store search is
 * expected: the test waits for the menu and checks that the basket is at Elm Street.
 * MemberOrder.freshProcess runs before the class and after each test.
 */
package startorder

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stores.MapsStandIn
import stubserver.StubServer

/** The order page for a signed-in member with a favourite store (the seed's Elm Street): the order starts there. */
@RunWith(RobolectricTestRunner::class)
class MemberOrderPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun aMemberStartsTheOrderAtTheFavouriteStore() {
        MapsStandIn.install()
        // The basket manager is process-wide, so a basket left by an earlier test would otherwise
        // carry over.
        BasketManager.getInstance().reset()
        // The Picasso provider is set up by hand under this authority before any page loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        // The cast requires the primary navigation fragment to be a NavHostFragment.
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(R.id.nav_order_home).performClick()

        // The order starts straight at the menu, with no store page in between.
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_menu } }
        assertEquals("Elm Street", BasketManager.getInstance().currentBasket().store.name)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
