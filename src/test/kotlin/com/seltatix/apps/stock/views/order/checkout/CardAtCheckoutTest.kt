/*
 * Builds a basket for restaurant 1001 through the ordering services before the dashboard starts,
 * then walks basket, time and checkout, adds a card in a separately built add-card activity and
 * feeds its result back to the dashboard. Robolectric does not pass results between separately
 * built activities, so the test takes the started intent from the dashboard's shadow and returns
 * the form's result by hand. Success is the activity-scoped BasketViewModel selecting exactly one
 * card, then reaching checkout success.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.basket2.BasketViewModel
import app.basket2.CreditCardBasketPaymentMethod
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import app.ordering.SessionManager
import app.paymentmethods.ViewIds
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Jobs 19 and 31 from the launcher's sign-in: a member with no saved card reaches checkout, its "Add
// Credit Card" opens the add-card screen, the card registered in the wallet comes back chosen at
// checkout, and the order is placed paid with that card (the server takes only a card of the
// member's wallet).
@RunWith(RobolectricTestRunner::class)
class CardAtCheckoutTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun aCardAddedAtCheckoutPaysTheOrder() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val signedIn = MemberSignIn.signIn()
        val store = RestaurantService.getRestaurantById(1001).toStore()
        // The basket gets the store's order id and the session's olo token and is set on
        // BasketManager before the dashboard is built, so the dashboard opens with an order under
        // way; product 2002 is added once.
        BasketManager.getInstance().setBasket(BasketService.createBasket(store.storeOrderId, SessionManager.getInstance().getToken("olo")).toBasket(store, null))
        BasketManager.getInstance().addItem(Product().apply { productId = 2002 }, 1, emptyList<Any>(), "")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, signedIn).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        // The collapsed order bar appears for that basket; its inner layout takes the tap that
        // opens the basket.
        DashboardPages.await { dashboard.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails) }.binding.innerLayout.performClick()
        MemberOrder.at(nav, R.id.nav_basket)
        MemberOrder.tap(root, "Checkout")
        MemberOrder.at(nav, R.id.nav_change_time)
        MemberOrder.tap(root, "Confirm Time")
        MemberOrder.at(nav, R.id.nav_checkout)

        DashboardPages.await { rowOf(root, "Add Credit Card") }.performClick()
        // Drains the dashboard's started-for-result intents until one targets
        // AddCreditCardActivity; if they run out first, first throws NoSuchElementException.
        val opened = generateSequence { shadowOf(dashboard).nextStartedActivityForResult?.intent }
            .first { it.component?.className == AddCreditCardActivity::class.java.name }
        // Building the form from that intent keeps whatever extras the checkout put on it.
        val form = Robolectric.buildActivity(AddCreditCardActivity::class.java, opened).setup().get()
        form.findViewById<EditText>(ViewIds.secondaryInputId).setText("4111111111111111")
        form.findViewById<EditText>(ViewIds.quinaryInputId).setText("12/30")
        form.findViewById<EditText>(ViewIds.quaternaryInputId).setText("123")
        form.findViewById<EditText>(ViewIds.detailInputId).setText("62701")
        // Robolectric has no fused location provider, so the form's submit waits for a location: pressed all the same.
        form.findViewById<View>(ViewIds.submitButtonId).performClick()
        DashboardPages.await(30) { form.isFinishing.takeIf { it } }
        // Returns the form's result under the same request intent, which is how the checkout
        // learns of the new card.
        shadowOf(dashboard).receiveResult(opened, Activity.RESULT_OK, shadowOf(form).resultIntent)

        val checkout = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // The model is activity-scoped, so this is the same BasketViewModel instance the checkout
        // fragment reads.
        val model = ViewModelProvider(checkout.requireActivity())[BasketViewModel::class.java]
        // singleOrNull keeps the wait going while no card, or more than one, is selected.
        val card = DashboardPages.await(30) {
            model.paymentsLiveData.value?.paymentMethods?.filterIsInstance<CreditCardBasketPaymentMethod>()?.singleOrNull { it.isSelected }
        }
        // The suffix is the last four digits of the number typed into the form.
        assertEquals("1111", card.creditCard.cardSuffix)
        MemberOrder.tap(root, "Place order")
        MemberOrder.at(nav, R.id.nav_checkout_success)
    }

    /** The list row that shows [text]: the row, not its label, takes the tap. */
    private fun rowOf(view: View, text: String): View? = when {
        // Returns the label's parent so the caller taps the row; the first match in depth-first
        // order wins.
        view is TextView && view.text.toString() == text -> view.parent as View
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
