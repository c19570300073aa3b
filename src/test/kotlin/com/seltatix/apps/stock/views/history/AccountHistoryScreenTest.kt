package com.seltatix.apps.stock.views.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Account history (job 35) from the dashboard drawer's Account History item after phone sign-in:
// the member's transactions come from the stub server (none yet), so the screen offers to start an
// order, and its button opens the order page.
@RunWith(RobolectricTestRunner::class)
class AccountHistoryScreenTest {
    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun drawerItemOpensTheHistoryAndItsStartOrderButton() {
        val (dashboard, nav) = signedIn()
        val shown = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        accountHistory(dashboard, nav).performClick()
        // and the order it starts has reached the member's menu (nothing of it is left in flight)
        await { shown.takeIf { R.id.nav_order_home in it && R.id.nav_menu in it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()

        fun signedIn(): Pair<DashboardActivity, NavController> {
            StubServer.start(StubServer.configuredPort())
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
            return dashboard to (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        }

        private fun text(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
            else -> null
        }

        /** Taps the drawer's Account History item; returns the start-order button the empty history shows. */
        fun accountHistory(dashboard: DashboardActivity, nav: NavController): View {
            // the member's drawer card, once the signed-in user has loaded and the drawer is laid out
            var card: View = await {
                dashboard.window.decorView.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 1080, 4000)
                }.let { text(it, "Account History") }
            }
            while (!card.hasOnClickListeners()) card = card.parent as View
            card.performClick()
            await { nav.currentDestination?.takeIf { it.id == R.id.nav_account_history } }
            return await { dashboard.findViewById<View>(R.id.orderFooterAction)?.takeIf { it.visibility == View.VISIBLE } }
        }
    }
}
