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
import org.robolectric.annotation.Config
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * The dashboard's order page (start of job 23), from the launcher and the bottom bar, for a guest
 * with no store: it leads to the store search, and ordering at a store found there starts the order at that store and opens the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class OrderPageTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aGuestIsLedToTheStoreSearchAndOrdersAtThePickedStore() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()

        await { at(R.id.nav_menu) }
        assertEquals("Elm Street", BasketManager.getInstance().currentBasket().store.name)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
