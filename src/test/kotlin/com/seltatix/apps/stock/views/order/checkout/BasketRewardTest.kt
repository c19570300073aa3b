package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.MapsStandIn
import stubserver.StubServer

// Job 27, rewards in the basket: a member holding a reward (the seed's Casey Morgan, a free coffee)
// orders from the order tab; the basket lists the reward that qualifies, "Apply" puts it on the
// basket with the ordering service, which takes it off the total (here the whole Hash Brown).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BasketRewardTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    /** The next class finds no signed-in member left in the ordering singletons (and the server stopped). */
    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun aMembersRewardIsAppliedInTheBasket() {
        MapsStandIn.install()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn("+12175550131")).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val root = dashboard.window.decorView
        dashboard.findViewById<View>(R.id.nav_order_home).performClick()
        CheckoutPages.hashBrownInBasket(dashboard, nav)

        CheckoutPages.tap(root, "Free coffee")
        val basket = DashboardPages.await { BasketManager.getInstance().currentBasket()?.takeIf { it.appliedRewards.isNotEmpty() } }
        assertEquals("Free coffee", basket.appliedRewards.single().name)
        assertEquals(1.29, basket.subtotal, 0.001)
        assertEquals(0.0, basket.total, 0.001)
        DashboardPages.await { DashboardPages.texts(root).takeIf { "Applied" in it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
