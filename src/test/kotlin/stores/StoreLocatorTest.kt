package stores

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.location.stores.LocationFilterSheet
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stores.FavoriteStorePickTest.Companion.find
import stores.FavoriteStorePickTest.Companion.idle
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer

/**
 * Finding a store (job 21) on the store search of the app's graph, in the dashboard: the user
 * hides the map, searches a town and gets the stores the server has there with their amenities,
 * and opens the amenity filter.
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
        MapsStandIn.install()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The dashboard's graph, opened on its store search (the order page that leads there is
        // not hosted yet).
        val host = NavHostFragment()
        dashboard.supportFragmentManager.beginTransaction().replace(R.id.contentView, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.nav_store_search) }
        idle()
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Lakeside")
        // The store's amenities come from its fuel-station record.
        assertTrue(find(storeCard(screen, "Elm Street"), "Car Wash") != null)
        assertNull(find(storeCard(screen, "Lakeside"), "Car Wash"))

        screen.findViewById<View>(R.id.filterButton).performClick()
        idle()
        val search = host.childFragmentManager.primaryNavigationFragment!!
        val sheet = search.childFragmentManager.findFragmentByTag("LocationFilterBottomSheet") as LocationFilterSheet
        val sheetView = (sheet as DialogFragment).dialog!!.window!!.decorView
        // The filter sheet offers the amenities a store can be filtered by.
        assertTrue(find(sheetView, "Car Wash") != null && find(sheetView, "Diesel") != null)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
