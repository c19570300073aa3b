/*
 * Opens the order page, then builds a basket through the ordering services rather than the UI:
 * restaurant 1001 with one product, 2002. The test then opens the store picker from the graph,
 * picks Lakeside and confirms "Move basket". It expects the menu to show, with the basket at
 * Lakeside for pickup. The picker's confirmation dialog is found by its tag inside the shown
 * page's fragment manager.
 */
package startorder

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.host
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * The dashboard's store picker (DashboardStoreFragment) with a basket open: picking another store asks
 * to move the basket there; confirmed, the basket is moved for pickup and the menu opens. Nothing in this
 * version navigates to the page, so the test opens it as the graph's destination.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStoreTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun pickingAnotherStoreMovesTheBasketThere() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        // The basket is set up before the picker opens, so picking a different store has a basket
        // to move and the dialog asks first.
        val elm = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService.createBasket(elm.storeOrderId, null).toBasket(elm, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")

        // The destination is opened with no arguments, unlike the hand-off pages.
        host.navController.navigate(R.id.nav_dashboard_store)
        await { page(R.id.nav_dashboard_store) }!!.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(dashboard.window.decorView, "Lakeside").findViewById<View>(R.id.primaryButton).performClick()
        val dialog = await {
            host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment?
        }
        DashboardPages.tap(await { dialog.view }, "Move basket")

        // at returns null rather than false, so await keeps polling until the menu is the current
        // destination.
        await { at(R.id.nav_menu) }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("Lakeside", basket.store.name)
        assertEquals("pickup", basket.deliveryMode.toString().lowercase())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
