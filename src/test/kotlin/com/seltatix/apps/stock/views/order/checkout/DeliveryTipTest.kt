package com.seltatix.apps.stock.views.order.checkout

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.GeocoderStandIn
import stores.deliverySearch
import stores.geocoderFinds
import stubserver.StubServer

// Job 30 from the launcher: an order moved to delivery (the delivery search), a product added from the
// menu, the basket refused below the store's delivery minimum and raised above it, time -> checkout,
// where the tip choice shows for a delivery order; 20% of the subtotal goes to the ordering service,
// the checkout's total adds it and the placed order is charged that total (shown on the confirmation).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [GeocoderStandIn::class])
class DeliveryTipTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aTipChosenAtDeliveryCheckoutIsChargedWithTheOrder() {
        val (activity, nav) = deliverySearch()
        geocoderFinds("12", "Oak Avenue", "Springfield", "62704", 39.77, -89.66)
        searchPlace(activity, Place.builder().setDisplayName("12 Oak Avenue").setFormattedAddress("12 Oak Avenue, Springfield, IL 62704")
            .setLocation(LatLng(39.77, -89.66)).build())
        CheckoutPages.hashBrownInBasket(activity, nav)
        val root = activity.window.decorView
        // Elm Street delivers from a $10 subtotal: the basket is refused until it reaches that.
        CheckoutPages.tap(root, "Checkout")
        val basketPage = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val refusal = DashboardPages.await { basketPage.childFragmentManager.findFragmentByTag("ToolkitDialog") as? DialogFragment }
        assertTrue(DashboardPages.texts(refusal.requireDialog().window!!.decorView).contains("The delivery minimum is 10.0"))
        refusal.dismiss()
        for (quantity in 2..8) {
            CheckoutPages.tap(root, "Add one more Hash Brown")
            DashboardPages.await { BasketManager.getInstance().currentBasket()!!.products.single().takeIf { it.quantity == quantity } }
        }
        CheckoutPages.tap(root, "Checkout")
        CheckoutPages.at(nav, R.id.nav_change_time)
        CheckoutPages.tap(root, "Confirm Time")
        CheckoutPages.at(nav, R.id.nav_checkout)

        val subtotal = BasketManager.getInstance().currentBasket()!!.subtotal
        val tip = Math.round(subtotal * 20) / 100.0
        CheckoutPages.tap(root, "20%")
        val tipped = DashboardPages.await { BasketManager.getInstance().currentBasket()!!.takeIf { it.tip > 0 } }
        assertEquals(tip, tipped.tip, 0.001)
        // The checkout's total is what the order costs: subtotal, delivery, tax and the tip.
        val total = "\$%.2f".format(tipped.subtotal + tipped.deliveryFee + tipped.salesTax + tip)
        DashboardPages.await { DashboardPages.texts(root).takeIf { total in it } }

        val fields = DashboardPages.await { activity.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view) }.binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example.com")
        fields.nameInput.setText("2175550100")
        CheckoutPages.tap(root, "Place order")
        CheckoutPages.at(nav, R.id.nav_checkout_success)
        val shown = DashboardPages.texts(root)
        assertTrue(shown.toString(), "\$%.2f".format(tip) in shown)
        assertTrue(shown.toString(), total in shown)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
