package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import app.paymentmethods.ViewIds
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 20 from the launcher: at checkout the payment list offers gift cards and paying in store (the
// basket's billing schemes); "Add Gift Card" opens the card's screen, a wrong PIN is refused there, the
// right one looks the card up on the basket and the list shows its balance and the part of the order it
// pays; the guest's order is then placed with it.
@RunWith(RobolectricTestRunner::class)
class GiftCardCheckoutTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun guestPaysWithAGiftCardAddedAtCheckout() {
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(BasketService.createBasket(store.storeOrderId, null).toBasket(store, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")
        val dashboard = DashboardPages.fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        dashboard.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails).binding.innerLayout.performClick()
        at(nav, R.id.nav_basket)
        assertTrue(DashboardPages.await { DashboardPages.tap(root, "Checkout").takeIf { it } })
        at(nav, R.id.nav_change_time)
        assertTrue(DashboardPages.tap(root, "Confirm Time"))
        at(nav, R.id.nav_checkout)

        DashboardPages.await { rowOf(root, "Add Gift Card") }.performClick()
        assertTrue(DashboardPages.texts(root).contains("Pay in store"))
        val opened = shadowOf(dashboard).nextStartedActivityForResult.intent
        assertFalse(giftCard(opened, "9999").isFinishing)
        val added = giftCard(opened, "1234")
        shadowOf(dashboard).receiveResult(opened, Activity.RESULT_OK, shadowOf(added).resultIntent)
        val total = "%.2f".format(BasketManager.getInstance().currentBasket()!!.total)
        DashboardPages.await { DashboardPages.texts(root).takeIf { "Balance: \$25.00" in it && "\$$total applied to this order" in it } }

        val fields = dashboard.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view).binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example.com")
        fields.nameInput.setText("2175550100")
        assertTrue(DashboardPages.tap(root, "Place order"))
        at(nav, R.id.nav_checkout_success)
    }

    /** The add-gift-card screen the checkout opened, with the seeded card's number and [pin] sent. */
    private fun giftCard(opened: Intent, pin: String): Activity {
        val screen = Robolectric.buildActivity(AddGiftCardActivity::class.java, opened).setup().get()
        screen.findViewById<EditText>(ViewIds.secondaryFormPrimaryInputId).setText("6006491234567890")
        screen.findViewById<EditText>(ViewIds.secondaryFormSecondaryInputId).setText(pin)
        screen.findViewById<android.view.View>(ViewIds.secondaryFormSubmitButtonId).performClick()
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.isFinishing) return screen
            Thread.sleep(25)
        }
        return screen
    }

    /** The list row that shows [text]: the row, not its label, takes the tap. */
    private fun rowOf(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view.parent as View
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
        else -> null
    }

    private fun at(nav: NavController, destination: Int) =
        DashboardPages.await(30) { nav.currentDestination?.takeIf { it.id == destination } }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
