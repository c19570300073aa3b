package stores

import android.view.View
import androidx.fragment.app.DialogFragment
import app.location.stores.LocationFilterSheet
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startorder.StartOrderPages
import startorder.StartOrderPages.await
import startorder.StartOrderPages.orderPage
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest.Companion.find
import stores.FavoriteStorePickTest.Companion.idle
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Finding a store (job 21) on the store search the order page leads a guest to (launcher, bottom
 * bar): the user hides the map, searches a town and gets the stores the server has there with
 * their amenities, and narrows them with the amenity filter.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun storesOfASearchedPlaceAreListedWithTheirAmenities() {
        val dashboard = orderPage()
        await { page(R.id.nav_order_store) }
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Lakeside")
        // The store's amenities come from its fuel-station record.
        assertTrue(find(storeCard(screen, "Elm Street"), "Car Wash") != null)
        assertNull(find(storeCard(screen, "Lakeside"), "Car Wash"))

        screen.findViewById<View>(R.id.filterButton).performClick()
        idle()
        val search = StartOrderPages.host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.storeSearchContainer)!!
        val sheet = search.childFragmentManager.findFragmentByTag("LocationFilterBottomSheet") as LocationFilterSheet
        val sheetView = (sheet as DialogFragment).dialog!!.window!!.decorView
        // The filter sheet offers the amenities a store can be filtered by.
        assertTrue(find(sheetView, "Car Wash") != null && find(sheetView, "Diesel") != null)
        // Choosing Car Wash and applying narrows the list to the stores with one.
        (find(sheetView, "Car Wash")!!.parent as View).performClick()
        idle()
        sheetView.findViewById<View>(R.id.button).performClick()
        await { screen.takeIf { find(it, "Lakeside") == null } }
        storeCard(screen, "Elm Street")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
