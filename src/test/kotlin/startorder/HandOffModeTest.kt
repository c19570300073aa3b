package startorder

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.apps.stock.views.store.detail.StoreDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.host
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Choosing the hand-off mode for a new order (job 23) on its page of the graph: curbside at a store
 * that offers it starts a curbside order there. Nothing in the app opens this page yet, so the test
 * opens it, as the graph's destination, with the store shown on the store details.
 */
@RunWith(RobolectricTestRunner::class)
class HandOffModeTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun curbsideChosenStartsACurbsideOrder() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.overlayLayout).performClick()
        val details = await { page(R.id.nav_store_details)?.let { host.childFragmentManager.primaryNavigationFragment } }
        val store = await { ViewModelProvider(details)[StoreDetailsViewModel::class.java].getStore().value }

        host.navController.navigate(R.id.nav_start_order_handoff_mode, bundleOf("storeWrapper" to StoreWrapper.wrap(store)))
        val handOff = await { page(R.id.nav_start_order_handoff_mode) }
        handOff.findViewById<View>(R.id.handoffSelectionCurbsidePickUp).performClick()
        handOff.findViewById<View>(R.id.submitButton).performClick()

        await { at(R.id.nav_menu) }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("Elm Street", basket.store.name)
        assertEquals("curbside", basket.deliveryMode.toString().lowercase())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
