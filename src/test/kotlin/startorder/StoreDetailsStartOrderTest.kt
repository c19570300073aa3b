package startorder

import android.view.View
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.dashboardAt
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.find
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Store details (job 22) opened from the store search, and an order started there (job 23): the
 * basket is the store's, for pickup, and the order goes on to the menu.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsStartOrderTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aStoreOpenedFromTheSearchStartsAPickupOrderThere() {
        val (dashboard, _) = dashboardAt(R.id.nav_store_search)
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Lakeside").findViewById<View>(R.id.overlayLayout).performClick()

        val details = await { page(R.id.nav_store_details)?.takeIf { find(it, "Unleaded 87 (87)") != null } }
        find(details, "Start an order here")!!.performClick()

        await { at(R.id.nav_menu) }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("1002", basket.store.storeNumber)
        assertEquals("pickup", basket.deliveryMode.toString().lowercase())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
