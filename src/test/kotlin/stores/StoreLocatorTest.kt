package stores

import android.app.Activity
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
import org.robolectric.annotation.Config
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.apps.stock.views.fuel.PlayServicesMap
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
 * bar): the user drags the map to Chatham and taps "Search this area", hides the map, searches a
 * town and gets the stores the server has there with their amenities, and narrows them with the
 * amenity filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesMap::class], qualifiers = "w360dp-h800dp")
class StoreLocatorTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun storesOfASearchedPlaceAreListedWithTheirAmenities() {
        val dashboard = chathamSearched()
        val screen = dashboard.window.decorView
        assertNull(find(screen, "Elm Street"))
        screen.findViewById<View>(R.id.mapToggle).performClick()
        // A place searched while the map still shows is searched in the map's area: the map fades out first.
        await { screen.findViewById<View>(R.id.mapContainer).takeIf { it.visibility == View.GONE } }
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
        /** Launcher -> order page -> store search, the map dragged to Chatham and searched there. */
        fun chathamSearched(): Activity {
            PlayServicesMap.install()
            val dashboard = orderPage()
            await { page(R.id.nav_order_store) }
            val screen = dashboard.window.decorView
            // The server lists the stores near the centre of the area the map shows.
            val searchThisArea = screen.findViewById<View>(R.id.searchThisAreaButton)
            await { PlayServicesMap.pan(LatLngBounds(LatLng(39.65, -89.73), LatLng(39.70, -89.68))); searchThisArea.takeIf { it.isShown } }
            searchThisArea.performClick()
            storeCard(screen, "Capitol")
            return dashboard
        }

        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
