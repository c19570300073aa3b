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

/** A signed-in member's order placed at checkout, and the taps the orders page's tests share. */
object MemberOrder {
    /** Each class starts as a fresh install: see TestProcess. */
    fun freshProcess() = MemberSignIn.deviceId()

    /** Signed in, with a product in the member's basket: order bar -> basket -> ASAP -> checkout -> placed. */
    fun placed(): Pair<DashboardActivity, NavController> {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val signedIn = MemberSignIn.signIn()
        val store = RestaurantService.getRestaurantById(1001).toStore()
        val token = SessionManager.getInstance().getToken("olo")
        BasketManager.getInstance().setBasket(BasketService.createBasket(store.storeOrderId, token).toBasket(store, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, signedIn).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        DashboardPages.await { dashboard.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails) }.binding.innerLayout.performClick()
        at(nav, R.id.nav_basket)
        assertTrue(DashboardPages.await { DashboardPages.tap(root, "Checkout").takeIf { it } })
        at(nav, R.id.nav_change_time)
        assertTrue(DashboardPages.tap(root, "Confirm Time"))
        at(nav, R.id.nav_checkout)
        assertTrue(DashboardPages.await { DashboardPages.tap(root, "Place order").takeIf { it } })
        at(nav, R.id.nav_checkout_success)
        return dashboard to nav
    }

    /** An order placed (handed over by the store unless [handOver] is false) -> the drawer's Recent Orders -> the orders page. */
    fun ordersPage(handOver: Boolean = true): Pair<DashboardActivity, NavController> {
        val (dashboard, nav) = placed()
        if (handOver) StubServer.handOverPlacedOrders()
        tap(dashboard.window.decorView, "Recent Orders")
        at(nav, R.id.nav_orders)
        return dashboard to nav
    }

    /** Taps the first clickable view holding [text], as a finger on that text would. */
    fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = DashboardPages.await { find(root) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** Placing an order goes out to the ordering service: allow for a slow, shared machine. */
    fun at(nav: NavController, destination: Int) =
        DashboardPages.await(30) { nav.currentDestination?.takeIf { it.id == destination } }

}
