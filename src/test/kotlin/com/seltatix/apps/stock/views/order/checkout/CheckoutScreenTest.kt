package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 31 from the launcher: with a product in the basket, the dashboard's order bar opens the basket,
// its Checkout asks for a time (ASAP) and opens checkout; a guest's mistyped e-mail stops the order and
// is shown on its field, the corrected form places it with the ordering service, the basket is gone
// and the confirmation thanks the guest.
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun guestPlacesTheBasketsOrder() {
        withProductInBasket()
        val dashboard = fromLauncher()
        val nav = toCheckout(dashboard)
        val root = dashboard.window.decorView

        val fields = DashboardPages.await { dashboard.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view) }.binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example")
        fields.nameInput.setText("2175550100")
        assertTrue(DashboardPages.tap(root, "Place order"))
        DashboardPages.await { fields.emailLayout.error }
        assertEquals(R.id.nav_checkout, nav.currentDestination!!.id)

        fields.emailInput.setText("ann@example.com")
        assertTrue(DashboardPages.tap(root, "Place order"))
        at(nav, R.id.nav_checkout_success)
        assertNull(BasketManager.getInstance().currentBasket())
        val shown = DashboardPages.texts(root)
        assertTrue(shown.toString(), shown.any { it.contains("Thank you, Ann") })
    }

    /** Placing an order goes out to the ordering service: allow for a slow, shared machine. */
    private fun at(nav: NavController, destination: Int) =
        DashboardPages.await(30) { nav.currentDestination?.takeIf { it.id == destination } }

    private fun withProductInBasket() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService.createBasket(store.storeOrderId, null).toBasket(store, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")
    }

    /** The dashboard's order bar -> basket -> Checkout -> ASAP -> the checkout screen. */
    private fun toCheckout(dashboard: FragmentActivity): NavController {
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        dashboard.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails).binding.innerLayout.performClick()
        at(nav, R.id.nav_basket)
        assertTrue(DashboardPages.await { DashboardPages.tap(root, "Checkout").takeIf { it } })
        at(nav, R.id.nav_change_time)
        assertTrue(DashboardPages.tap(root, "Confirm Time"))
        at(nav, R.id.nav_checkout)
        return nav
    }

    /** Launcher -> onboarding skipped -> the dashboard it opens. */
    private fun fromLauncher(): FragmentActivity {
        return DashboardPages.fromLauncher()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
