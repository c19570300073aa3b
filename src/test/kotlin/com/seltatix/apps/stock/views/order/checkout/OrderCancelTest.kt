/*
 * Places a member's order through MemberOrder.placed, reads the order reference from the arguments
 * the confirmation page was opened with, taps its cancel view and confirms in the dialog, then
 * waits for the home destination and asks OrderService for that order's status. The stub server
 * starts in each instance's init, and MemberOrder.freshProcess runs once before the class and
 * again after each test, so no signed-in state carries over.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.checkout.CheckoutSuccessFragmentArgs
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.seltatix.olosdk.Services.OrderService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Job 32 from the launcher (a member's order placed through basket and checkout): the confirmation
// offers "Cancel order" while the order is being prepared; confirmed in its dialog, the order is
// cancelled with the ordering service and the app goes back to the home page.
@RunWith(RobolectricTestRunner::class)
class OrderCancelTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun aConfirmedCancelCancelsThePlacedOrder() {
        val (dashboard, nav) = MemberOrder.placed()
        val confirmation = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // The reference is read before the cancel tap, while the confirmation's arguments are
        // still reachable; it is what the status check at the end queries.
        val ref = Parcels.unwrap<RecentOrder>(CheckoutSuccessFragmentArgs.fromBundle(confirmation.requireArguments()).recentOrder).orderRef
        dashboard.findViewById<View>(R.id.checkout_success_cancel_order).performClick()
        // The dialog is a child of the confirmation fragment, not of the activity, so it is looked
        // up in that fragment's child manager until it appears.
        val dialog = DashboardPages.await { confirmation.childFragmentManager.findFragmentByTag("ToolkitDialog") as? DialogFragment }
        button(dialog.requireDialog().window!!.decorView, "Cancel order")!!.performClick()

        MemberOrder.at(nav, R.id.nav_dashboard_home)
        // The outcome is checked with the service itself, not with the screen the app returned to.
        assertEquals("Canceled", OrderService.getOrderStatus(ref).toRecentOrder().status)
    }

    /**
     * Depth-first search for the first Button whose text matches exactly; a plain TextView with
     * the same text is never returned, and null means none was found.
     */
    private fun button(view: View, text: String): View? = when {
        view is Button && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
