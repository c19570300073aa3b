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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.loyalty.findText
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// The recent-order card's rule: an order still under way offers directions (no "Order Again") and its
// card opens the order's status (the confirmation screen), not the details a handed-over order opens.
@RunWith(RobolectricTestRunner::class)
class OrderUnderWayScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    /** The next class's Application finds no signed-in member left in the ordering singletons. */
    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun cardOfAnOrderUnderWayOpensItsStatus() {
        val (dashboard, nav) = MemberOrder.ordersPage(handOver = false)
        val root = dashboard.window.decorView
        val card = DashboardPages.await { root.findViewById<View>(R.id.orderAddressesView) }.parent.parent as View
        DashboardPages.await { card.findText("Directions") }
        assertNull(card.findText("Order Again"))
        // Its status line is shown and filled in ("Pick up soon: ..." if ready today, else "Your order will be ready at ...").
        val status = card.findViewById<TextView>(R.id.orderAddressText)
        assertTrue(status.isShown && status.text.isNotBlank())
        card.performClick()
        MemberOrder.at(nav, R.id.nav_checkout_success)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
