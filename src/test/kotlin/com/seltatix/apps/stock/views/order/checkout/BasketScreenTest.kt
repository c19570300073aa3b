/*
 * Drives a fresh launch through picking the Elm Street store from a Springfield map search,
 * putting a Hash Brown in the basket, then working the basket's quantity buttons. Each step waits
 * on the navigation destination or on BasketManager's current basket instead of on views, so the
 * checks follow what the ordering service accepted. The server starts per test instance and stops
 * after each test.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer

// Job 27 from the launcher: a product added from the menu, the order bar opens the basket; its "+"
// raises the quantity with the ordering service, "-" lowers it, and at the last unit "-" asks before
// the product goes; on opening, the basket offers the store's other products (cross-sell).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BasketScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun quantitiesChangeAndTheLastUnitIsRemovedAfterAsking() {
        // Clears the basket singleton, which outlives a test, so the quantity sums below count
        // only this test's Hash Brown.
        BasketManager.getInstance()?.reset()
        MapsStandIn.install()
        val activity = DashboardPages.fromLauncher()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.nav_order_home).performClick()
        CheckoutPages.at(nav, R.id.nav_order_store)
        root.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(activity, springfield)
        storeCard(root, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
        CheckoutPages.hashBrownInBasket(activity, nav)
        // Depth-first search that returns the view itself or its first RecyclerView descendant, so
        // the list is found whether the recommendations view is the list or wraps it.
        fun list(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Cross-sell check: the wait ends only once the list's adapter holds at least one
        // recommended product.
        DashboardPages.await { list(root.findViewById(R.id.basket_recommendations_view))?.adapter?.itemCount?.takeIf { it > 0 } }

        // Sums quantities over every product line; the !! throws if the basket has gone, and an
        // empty basket gives 0.
        fun quantity() = BasketManager.getInstance().currentBasket()!!.products.sumOf { it.quantity }
        CheckoutPages.tap(root, "Add one more Hash Brown")
        DashboardPages.await { (quantity() == 2).takeIf { it } }
        CheckoutPages.tap(root, "Remove one Hash Brown")
        DashboardPages.await { (quantity() == 1).takeIf { it } }
        CheckoutPages.tap(root, "Remove one Hash Brown")
        // At one unit, removing asks first through a dialog fragment tagged ToolkitDialog, whose
        // buttons live in the dialog's own window, not under root.
        val ask = DashboardPages.await { activity.supportFragmentManager.findFragmentByTag("ToolkitDialog") as? DialogFragment }
        CheckoutPages.tap(ask.requireDialog().window!!.decorView, "Remove")
        DashboardPages.await { BasketManager.getInstance().currentBasket()!!.products.takeIf { it.isEmpty() } }
        assertEquals(0, quantity())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
