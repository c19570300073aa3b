package com.seltatix.apps.stock.views.order.product

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.checkout.CheckoutPages.at
import com.seltatix.apps.stock.views.order.checkout.CheckoutPages.tap
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.olosdk.Services.BasketService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer

/**
 * Browsing the menu (job 25) and product details with a nested modifier page (job 26) from the
 * launcher: a store picked in the store search, its confirmation over the menu, Breakfast -> the
 * sandwich; "Sausage" opens its own page, whose required style must be chosen before "Done"; added,
 * then the basket's edit opens the line again, the bread is changed and "Update" re-prices the line
 * in the ordering service's basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProductPageScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aNestedChoiceAddedFromTheMenuIsChangedThroughTheBasketsEdit() {
        MapsStandIn.install()
        val activity = DashboardPages.fromLauncher()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.nav_order_home).performClick()
        at(nav, R.id.nav_order_store)
        root.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(activity, springfield)
        storeCard(root, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
        at(nav, R.id.nav_menu)
        // The store the order was started at is confirmed over the menu.
        val confirmation = DashboardPages.await { activity.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
        val card = confirmation.requireDialog().window!!.decorView
        DashboardPages.await { card.findViewById<TextView>(R.id.subtitleText).text.toString().takeIf { it == "Elm Street" } }
        card.findViewById<View>(R.id.closeButton).performClick()
        tap(root, "Breakfast")
        tap(root, "Egg & Cheese Sandwich")
        at(nav, R.id.nav_add_product)
        tap(root, "Sausage")
        at(nav, R.id.nav_nested_modifier)
        tap(root, "Done")
        // The style group is required and still empty: the page stays and says what is missing.
        val message = DashboardPages.await { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(android.R.id.message) != null } }
        assertEquals("Choose Sausage style to continue", message.findViewById<TextView>(android.R.id.message).text.toString())
        message.dismiss()
        tap(root, "Turkey")
        tap(root, "Done")
        at(nav, R.id.nav_add_product)
        tap(root, "Add to order")
        DashboardPages.await { BasketManager.getInstance().currentBasket()?.products?.takeIf { it.isNotEmpty() } }
        DashboardPages.await { activity.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails) }.binding.innerLayout.performClick()
        at(nav, R.id.nav_basket)

        tap(root, "Egg & Cheese Sandwich")
        at(nav, R.id.nav_add_product)
        tap(root, "Croissant")
        tap(root, "Update")
        val basket = BasketManager.getInstance().currentBasket()!!
        val line = DashboardPages.await {
            BasketService.getBasket(basket.basketId).toBasket(basket.store, null).products.single().takeIf { it.choices.size == 3 && it.choices[0].name == "Croissant" }
        }
        assertEquals(listOf("Croissant", "Sausage", "Turkey"), line.choices.map { it.name })
        assertEquals(3.49 + 0.50 + 1.00 + 0.25, line.totalCost, 0.001)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
