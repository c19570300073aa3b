package startorder

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.order.checkout.CheckoutPages
import com.seltatix.apps.stock.views.fuel.DashboardPages.await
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

/**
 * A deep link to a product (job 25) as the app carries one: a signed-in member taps an offer on the
 * home page, then its "Order in the app" button; the order starts at the favourite store, the
 * offer's product slug opens that product's page over the menu, and the product is added.
 */
@RunWith(RobolectricTestRunner::class)
class OfferDeepLinkTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun anOffersOrderButtonOpensItsProduct() {
        MapsStandIn.install()
        BasketManager.getInstance().reset()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView

        MemberOrder.tap(root, "\$2 off any large pizza")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_offer_detail } }
        MemberOrder.tap(root, "Order in the app")

        await(30) { nav.currentDestination?.takeIf { it.id == R.id.nav_add_product } }
        CheckoutPages.productLoaded(dashboard)
        MemberOrder.tap(root, "Add to order")
        val basket = await { BasketManager.getInstance().currentBasket().takeIf { it.products.isNotEmpty() } }
        assertEquals(listOf("Cheese Pizza"), basket.products.map { it.name })
        assertEquals("Elm Street", basket.store.name)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
