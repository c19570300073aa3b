package com.seltatix.apps.stock.views.wash

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest.Companion.find
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer

// Job 41 for a signed-in member, through the app's Application, DI component and graph, against the
// stub server: on the car-wash page the member picks a wash store (one with no wash first, then another)
// and adds its wash to the order; the order's confirmation shows the wash code it bought, which is then
// among the member's wash codes.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CarWashPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun memberPicksAWashStoreAndBuysAWash() {
        MapsStandIn.install()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        BasketManager.getInstance().reset()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val screen = dashboard.window.decorView
        dashboard.findViewById<View>(R.id.nav_wash_home).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_home } }

        // a store with no car wash first, then another: each visit of the store page takes its own choice
        for (store in listOf("Lakeside", "Elm Street")) {
            DashboardPages.tap(screen, "Choose a Wash Store")
            DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_select_store } }
            screen.findViewById<View>(R.id.mapToggle).performClick()
            searchPlace(dashboard, springfield)
            storeCard(screen, store).findViewById<View>(R.id.primaryButton).performClick()
            DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_home } }
            assertEquals(store, BasketManager.getInstance().currentBasket().store.name)
        }

        // the store's washes can be bought now
        val list = DashboardPages.await { dashboard.findViewById<RecyclerView>(R.id.washProductList) }
        val basic = DashboardPages.await {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            find(list, "Basic Wash")?.let { text -> generateSequence(text) { it.parent as? View }.first { it.parent === list } }
                ?.findViewById<View>(R.id.actionButton)?.takeIf { it.isShown }
        }
        basic.performClick()
        val line = DashboardPages.await { BasketManager.getInstance().currentBasket()?.products?.firstOrNull() }
        assertEquals("Car Wash", line.name)

        // home's order bar -> basket -> checkout: the order gives the wash code, shown on the confirmation
        dashboard.findViewById<View>(R.id.nav_dashboard_home).performClick()
        DashboardPages.await { dashboard.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails)?.takeIf { it.isShown } }
            .binding.innerLayout.performClick()
        assertTrue(DashboardPages.await { DashboardPages.tap(screen, "Checkout").takeIf { it } })
        DashboardPages.await { DashboardPages.tap(screen, "Confirm Time").takeIf { it } }
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_checkout } }
        assertTrue(DashboardPages.await { DashboardPages.tap(screen, "Place order").takeIf { it } })
        DashboardPages.await(30) { nav.currentDestination?.takeIf { it.id == R.id.nav_checkout_success } }
        val confirmation = DashboardPages.texts(screen)

        // and it is among the member's wash codes
        dashboard.findViewById<View>(R.id.nav_wash_home).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_home } }
        DashboardPages.tap(screen, "My Wash Codes")
        val code = DashboardPages.await {
            val codes = dashboard.findViewById<RecyclerView>(R.id.wash_codes_item_list)?.takeIf { it.adapter!!.itemCount > 0 }
            codes?.measure(0, 0)
            codes?.layout(0, 0, 1000, 2000)
            codes?.let { DashboardPages.texts(it).firstNotNullOfOrNull { text -> Regex("\\d{8}").find(text)?.value } }
        }
        assertTrue(confirmation.toString(), code in confirmation)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
