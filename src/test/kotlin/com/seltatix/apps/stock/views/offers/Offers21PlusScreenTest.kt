package com.seltatix.apps.stock.views.offers

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import app.loyalty.tapRowWith
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// 21+ offers (job 43) for a member who is age-verified and opted in when signing in: the home page's
// "See all offers" lists the 21+ offer, a tap logs its impression at the server and opens its
// details, whose scan-in-store logs the click and opens the member's code.
@RunWith(RobolectricTestRunner::class)
class Offers21PlusScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun logged() = StubServer.offerActivityOf(MemberSignIn.VERIFIED).map { it["offerId"] to it["activityType"] }

    @Test
    fun offerListedOpenedAndItsImpressionAndClickLogged() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn(MemberSignIn.VERIFIED)).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        await { DashboardPages.tap(root, "See all offers").takeIf { it } }
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_offers21_plus } }

        await { root.findText("Save on your next pack") }
        root.tapRowWith("Save on your next pack")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_offer_detail } }
        await { root.findText("Save on your next pack") }
        await { logged().takeIf { it == listOf("trk-21-1" to "IMPRESSION") } }

        root.tapRowWith("Scan in store")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_check_in } }
        await { logged().takeIf { it == listOf("trk-21-1" to "IMPRESSION", "trk-21-1" to "CLICK") } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberOrder.freshProcess()
    }
}
