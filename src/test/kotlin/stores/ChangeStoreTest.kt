/*
 * Walks a guest from the order page through two store searches and checks that the shared basket
 * singleton ends at the second store. The stub server is started for each test instance and
 * stopped after it. Each await polls until its block gives a non-null value, so every tap waits
 * for the screen the previous tap leads to.
 */
package stores

import android.view.View
import androidx.fragment.app.DialogFragment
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
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Changing the store during an order, from the launcher: an order started at Elm Street, "Change
 * store" on the menu's store confirmation, another store ordered from on the change-store search;
 * the basket moves to that store and the order goes back to the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ChangeStoreTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun changingTheStoreOnTheMenuMovesTheOrderToThePickedStore() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
        // The as? cast yields null while no fragment has that tag, so await keeps polling until
        // the confirmation dialog is shown.
        val confirmation = await { dashboard.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
        confirmation.requireDialog().window!!.decorView.findViewById<View>(R.id.changeStoreButton).performClick()

        // The change-store search draws in the same decor view, so the map is toggled off again
        // before the second search, as it was before the first.
        await { page(R.id.nav_change_store) }
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Lakeside").findViewById<View>(R.id.primaryButton).performClick()

        // The basket is read only once the menu is current, because the move to the picked store
        // has to finish before the basket is checked.
        await { at(R.id.nav_menu) }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("Lakeside", basket.store.name)
        assertEquals("pickup", basket.deliveryMode.toString().lowercase())
    }

    /**
     * Runs once before the class, before any test builds the app.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
