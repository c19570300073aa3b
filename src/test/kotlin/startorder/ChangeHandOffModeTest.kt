/*
 * Takes a guest from the launcher to a pickup order at Elm Street with a Hash Brown in the basket,
 * then opens the change-hand-off page straight from the nav graph and confirms drive-thru.
 * StartOrderPages.orderPage must run first, because it sets the shared host that page, at and the
 * navigation calls read. Each await idles the main looper and polls its lambda every 25 ms until
 * the lambda returns non-null, failing after ten seconds.
 */
package startorder

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.order.checkout.CheckoutPages
import com.seltatix.apps.stock.views.store.StoreWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startorder.StartOrderPages.at
import startorder.StartOrderPages.await
import startorder.StartOrderPages.host
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Changing the hand-off mode of an order under way (job 23): a pickup basket at Elm Street, then its
 * change page (nothing in the app opens it, so the test opens the graph's destination with the basket's
 * store) -> drive-thru -> the dialog's "Change mode": the basket is moved to drive-thru by the ordering
 * service and the basket page shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ChangeHandOffModeTest {
    /**
     * The stub server starts in the constructor, so it runs for each test instance; tearDown stops
     * it after each test.
     */
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun driveThruChosenMovesTheBasket() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
        CheckoutPages.hashBrownInBasket(dashboard, host.navController)
        val basket = BasketManager.getInstance().currentBasket()
        // The basket must start as pickup, so the drive-thru check below proves a change.
        // Lowercasing keeps the check independent of the mode's letter case.
        assertEquals("pickup", basket.deliveryMode.toString().lowercase())

        // The basket's own store goes in as the page's storeWrapper argument, so the change is
        // made at the store the basket already uses.
        host.navController.navigate(R.id.nav_change_handoff_mode, bundleOf("storeWrapper" to StoreWrapper.wrap(basket.store)))
        val handOff = await { page(R.id.nav_change_handoff_mode) }
        handOff.findViewById<View>(R.id.handoffSelectionMobilePickupWindow).performClick()
        handOff.findViewById<View>(R.id.submitButton).performClick()
        // The dialog belongs to the fragment manager of the page shown inside the host, not to the
        // host's own manager. The nullable cast lets await retry until a fragment with that tag
        // exists.
        val dialog = await {
            host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment?
        }
        CheckoutPages.tap(await { dialog.view }, "Change mode")

        // The basket page can show before the manager holds the moved basket, so the test polls
        // until the mode is no longer pickup.
        await { at(R.id.nav_basket) }
        val moved = await { BasketManager.getInstance().currentBasket().takeIf { it.deliveryMode.toString().lowercase() != "pickup" } }
        // Dropping underscores lets both DRIVE_THRU and drivethru match.
        assertEquals("drivethru", moved.deliveryMode.toString().lowercase().replace("_", ""))
        // The move keeps the basket's contents: exactly one product, the Hash Brown.
        assertEquals(listOf("Hash Brown"), moved.products.map { it.name })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
