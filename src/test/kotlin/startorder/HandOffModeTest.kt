package startorder

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.checkout.CheckoutSuccessFragmentArgs
import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestLayout
import com.seltatix.apps.stock.views.order.checkout.CheckoutPages
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.apps.stock.views.store.detail.StoreDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.host
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Choosing the hand-off mode for a new order (job 23) on its page of the graph: curbside at a store
 * that offers it starts a curbside order there. Nothing in the app opens this page yet, so the test
 * opens it, as the graph's destination, with the store shown on the store details. The order then
 * goes on as a user's would (job 29): menu -> basket -> Checkout -> time (ASAP) -> the vehicle page,
 * whose make, model and colour go to the basket, -> checkout as a guest; the order placed with the
 * ordering service is curbside and carries the vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HandOffModeTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun curbsideChosenStartsACurbsideOrder() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.overlayLayout).performClick()
        val details = await { page(R.id.nav_store_details)?.let { host.childFragmentManager.primaryNavigationFragment } }
        val store = await { ViewModelProvider(details)[StoreDetailsViewModel::class.java].getStore().value }

        host.navController.navigate(R.id.nav_start_order_handoff_mode, bundleOf("storeWrapper" to StoreWrapper.wrap(store)))
        val handOff = await { page(R.id.nav_start_order_handoff_mode) }
        handOff.findViewById<View>(R.id.handoffSelectionCurbsidePickUp).performClick()
        handOff.findViewById<View>(R.id.submitButton).performClick()

        await { at(R.id.nav_menu) }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("Elm Street", basket.store.name)
        assertEquals("curbside", basket.deliveryMode.toString().lowercase())

        val activity = await { host.activity }
        val nav = host.navController
        val root = activity.window.decorView
        CheckoutPages.hashBrownInBasket(activity, nav)
        CheckoutPages.tap(root, "Checkout")
        CheckoutPages.at(nav, R.id.nav_change_time)
        CheckoutPages.tap(root, "Confirm Time")
        CheckoutPages.at(nav, R.id.nav_curbside_vehicle_modal)
        mapOf("Make" to "Ford", "Model" to "Focus", "Colour" to "Blue").forEach { (hint, value) ->
            val input = await { listOf(R.id.curbside_make_input, R.id.curbside_model_input, R.id.curbside_color_input)
                .map { root.findViewById<EditText>(it) }.firstOrNull { it?.hint == hint } }
            input.setText(value)
        }
        CheckoutPages.tap(root, "Save Vehicle")
        CheckoutPages.at(nav, R.id.nav_checkout)
        val fields = await { activity.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view) }.binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example.com")
        fields.nameInput.setText("2175550100")
        CheckoutPages.tap(root, "Place order")
        CheckoutPages.at(nav, R.id.nav_checkout_success)
        val order = Parcels.unwrap<RecentOrder>(CheckoutSuccessFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).recentOrder)
        assertEquals("curbside", order.deliveryMode)
        assertEquals(mapOf("Vehicle Make" to "Ford", "Vehicle Model" to "Focus", "Vehicle Color" to "Blue"),
            order.customFields.associate { it.label to it.value })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
