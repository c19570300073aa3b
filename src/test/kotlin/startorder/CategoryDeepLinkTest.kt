package startorder

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.MemberSignIn
import app.loyalty.findText
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages.await
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stores.MapsStandIn
import stubserver.StubServer

/**
 * A deep link to a menu category (job 25) as the app carries one: a member's offer that names a
 * category and no product; its "Order in the app" starts the order and opens that category's products.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryDeepLinkTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun anOffersOrderButtonOpensItsCategory() {
        MapsStandIn.install()
        BasketManager.getInstance().reset()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView

        // The home page's offers scroll sideways: the member swipes to the last one.
        val offers = generateSequence<View>(await { root.findText("\$2 off any large pizza") }) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        offers.scrollToPosition(offers.adapter!!.itemCount - 1)
        MemberOrder.tap(root, "\$1 off any drink")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_offer_detail } }
        MemberOrder.tap(root, "Order in the app")

        await(30) { nav.currentDestination?.takeIf { it.id == R.id.nav_product_list } }
        await { root.findText("Bottled Water") }
        assertNull(root.findText("Hash Brown"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
