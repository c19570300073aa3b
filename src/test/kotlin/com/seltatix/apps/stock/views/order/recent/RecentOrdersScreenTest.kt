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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.loyalty.findText
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Jobs 31 (member), 33 and 34 from the start: a signed-in member places the basket's order at
// checkout; once the store has handed it over, the drawer's Recent Orders opens the orders page,
// which lists it; its card opens the order's details, which save it as a named favourite, listed on
// the page's favourites tab, whose card orders it again.
@RunWith(RobolectricTestRunner::class)
class RecentOrdersScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    /** The next class's Application finds no signed-in member left in the ordering singletons. */
    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun placedOrderIsListedOpensItsDetailsAndBecomesAFavourite() {
        val (dashboard, nav) = MemberOrder.ordersPage()
        val root = dashboard.window.decorView
        val card = DashboardPages.await { root.findViewById<View>(R.id.orderAddressesView) }.parent.parent as View
        assertEquals("Order Again", DashboardPages.await { card.findText("Order Again") }.text)
        card.performClick()
        MemberOrder.at(nav, R.id.nav_recent_order_details)
        assertTrue(DashboardPages.texts(root).toString(), DashboardPages.texts(root).any { it.startsWith("Order #") })

        val saveAsFavourite = ArrayList<View>()
        root.findViewsWithText(saveAsFavourite, "Save as favorite", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        saveAsFavourite.single { it.isShown }.performClick()
        MemberOrder.at(nav, R.id.nav_add_favorite_order)
        // a favourite needs a name: Save stays off until one is typed
        val name = DashboardPages.await { root.findViewById<EditText>(R.id.favorite_order_input_field) }
        assertFalse(root.findViewById<View>(R.id.favorite_order_action_button).isEnabled)
        name.setText("Friday lunch")
        MemberOrder.tap(root, "Save Favorite")
        MemberOrder.at(nav, R.id.nav_orders)
        DashboardPages.await { root.findText("Friday lunch") }

        // the favourite's card orders it again
        val favourite = ArrayList<View>()
        root.findViewsWithText(favourite, "Favorite order", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        favourite.single { it.isShown && it.contentDescription == "Favorite order" }.performClick()
        MemberOrder.at(nav, R.id.nav_basket)
        assertEquals(listOf("Hash Brown"), BasketManager.getInstance().currentBasket().products.map { it.name })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
