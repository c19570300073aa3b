/*
 * Starts from the launcher, picks the Lakeside store through the map search and puts a Hash Brown
 * in the basket, then reads the time page's spinner of Date slots and checks the first slot's
 * window and the quarter-hour steps. One slot is picked under "Later", and the test goes back to
 * the basket and reopens the time page through the order details sheet to see that the pick is
 * still selected. A guest order is then placed, and its readyTime must equal the picked slot.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.checkout.CheckoutSuccessFragmentArgs
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Date

// Job 28 from the launcher: at the all-day Lakeside store (open 24 hours, a day runs on to the next
// day's close, so a day always has slots left) the time page offers today's later slots, every quarter hour from
// half an hour out; one picked under "Later" is the basket's time, and the order placed is ready at
// that time by the ordering service; the time page opened again shows that slot under "Later".
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TimeSlotScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aLaterSlotIsTheOrdersTime() {
        MapsStandIn.install()
        // Taken before the app starts, so the first slot's lower bound is measured from the
        // earliest moment the test could have seen.
        val now = System.currentTimeMillis()
        val activity = DashboardPages.fromLauncher()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.nav_order_home).performClick()
        CheckoutPages.at(nav, R.id.nav_order_store)
        root.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(activity, springfield)
        storeCard(root, "Lakeside").findViewById<View>(R.id.primaryButton).performClick()
        CheckoutPages.hashBrownInBasket(activity, nav)
        CheckoutPages.tap(root, "Checkout")
        CheckoutPages.at(nav, R.id.nav_change_time)

        // The spinner is filled after the page loads, so the test waits until its adapter has at
        // least one item.
        val slots = DashboardPages.await { root.findViewById<Spinner>(R.id.optionsDropdown).takeIf { it.adapter.count > 0 } }
        val times = (0 until slots.adapter.count).map { (slots.adapter.getItem(it) as Date).time }
        // Example: with now at 10:00:30 the first slot must be at or after 10:29:30 and before 45
        // minutes past the current clock, so a 10:30 slot passes.
        assertTrue(times.first() >= now + 30 * 60_000 - 60_000 && times.first() < System.currentTimeMillis() + 45 * 60_000)
        // Integer division drops the seconds, so every slot must fall on a whole epoch minute
        // divisible by 15 and each must follow the one before by exactly 15 minutes.
        assertTrue(times.all { it / 60_000 % 15 == 0L } && times.zipWithNext().all { (a, b) -> b - a == 15 * 60_000L })
        // The third slot, or the last one when there are fewer: two slots give index 1 and one
        // slot gives 0. The count is never zero because of the wait above.
        val pick = minOf(2, times.size - 1)
        CheckoutPages.tap(root, "Later")
        slots.setSelection(pick)
        CheckoutPages.tap(root, "Confirm Time")
        CheckoutPages.at(nav, R.id.nav_checkout)
        // back to the basket, its order details' time: the time page shows the basket's slot under "Later"
        activity.onBackPressedDispatcher.onBackPressed()
        CheckoutPages.at(nav, R.id.nav_basket)
        // The fragment on screen is the primary navigation fragment of the NavHostFragment's child
        // manager.
        val basket = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // Depth-first search returning the first view that is an instance of the given class, cast
        // to it, or null.
        fun <T : View> first(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { first(group.getChildAt(it), type) } }
        DashboardPages.await { first(basket.requireView(), CollapsedOrderDetailsView::class.java) }.performClick()
        // The order details tap opens a DialogFragment tagged "BottomSheet" under the basket's
        // child manager; its footer lives in that dialog's own window.
        val sheet = DashboardPages.await { basket.childFragmentManager.findFragmentByTag("BottomSheet") as? DialogFragment }
        DashboardPages.await { sheet.requireDialog().window!!.decorView.findViewById<View>(R.id.orderSummaryLayoutFooter) }.performClick()
        CheckoutPages.at(nav, R.id.nav_change_time)
        // The reopened page must show "Later" checked, the first option unchecked and the spinner
        // on the same Date, which compares equal only at the same millisecond.
        DashboardPages.await { root.findViewById<RadioButton>(R.id.optionsSecondRadio)?.takeIf { it.isChecked } }
        assertTrue(!root.findViewById<RadioButton>(R.id.optionsFirstRadio).isChecked)
        assertEquals(Date(times[pick]), root.findViewById<Spinner>(R.id.optionsDropdown).selectedItem)
        CheckoutPages.tap(root, "Confirm Time")
        // Reached from the basket, "Confirm Time" returns there, so "Checkout" is tapped again to
        // reach the checkout page.
        CheckoutPages.at(nav, R.id.nav_basket)
        CheckoutPages.tap(root, "Checkout")
        CheckoutPages.at(nav, R.id.nav_checkout)
        val fields = DashboardPages.await { activity.findViewById<CheckoutGuestLayout>(R.id.checkout_guest_view) }.binding
        fields.passwordInput.setText("Ann")
        fields.phoneInput.setText("Lee")
        fields.emailInput.setText("ann@example.com")
        fields.nameInput.setText("2175550100")
        CheckoutPages.tap(root, "Place order")
        CheckoutPages.at(nav, R.id.nav_checkout_success)
        val order = Parcels.unwrap<RecentOrder>(CheckoutSuccessFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).recentOrder)
        // Both sides are text in "yyyyMMdd HH:mm" in the default time zone: a slot at 14:45 must
        // come back as the eight-digit day followed by " 14:45".
        assertEquals(SimpleDateFormat("yyyyMMdd HH:mm").format(Date(times[pick])), order.readyTime)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
