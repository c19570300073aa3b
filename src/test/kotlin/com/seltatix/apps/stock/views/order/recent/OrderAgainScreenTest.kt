package com.seltatix.apps.stock.views.order.recent

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import app.ordering.SessionManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.loyalty.findText
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Job 33, reorder: on the orders page (the drawer's Recent Orders), a handed-over order's "Order Again"
// fills a new basket with that order's products and opens the basket.
@RunWith(RobolectricTestRunner::class)
class OrderAgainScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    /** The next class's Application finds no signed-in member left in the ordering singletons. */
    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun orderAgainFillsANewBasketWithTheOrdersProducts() {
        val (dashboard, nav) = MemberOrder.ordersPage()
        val root = dashboard.window.decorView
        MemberOrder.tap(root, "Order Again")
        MemberOrder.at(nav, R.id.nav_basket)
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals(listOf("Hash Brown"), basket.products.map { it.name })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
