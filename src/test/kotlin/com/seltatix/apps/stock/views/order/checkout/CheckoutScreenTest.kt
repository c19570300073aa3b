package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import android.widget.EditText
import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Job 31 on the checkout screen, through the app's Application, DI component and graph: a guest
// fills in the form (a mistyped e-mail stops the order and is shown on its field) and places the
// order; the ordering service takes it, the basket is gone and the confirmation thanks the guest.
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun guestPlacesTheOrder() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService.createBasket(store.storeOrderId, null).toBasket(store, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")
        val (dashboard, nav) = DashboardPages.open(R.id.nav_checkout)

        val guest = DashboardPages.await { dashboard.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view) }
        val fields = guest.binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example")
        fields.nameInput.setText("2175550100")
        val submit = dashboard.findViewById<View>(R.id.checkout_submit_button)
        submit.performClick()
        DashboardPages.await { fields.emailLayout.error }
        assertEquals(R.id.nav_checkout, nav.currentDestination!!.id)

        fields.emailInput.setText("ann@example.com")
        submit.performClick()

        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_checkout_success } }
        assertNull(BasketManager.getInstance().currentBasket())
        val shown = DashboardPages.texts(dashboard.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Ann") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
