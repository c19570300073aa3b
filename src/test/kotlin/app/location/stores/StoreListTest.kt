package app.location.stores

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.geo.area.SquareArea
import app.location.model.LocationSearchSetup
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.PagesSetup
import app.store2.EmptyRequest
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageType
import delivery.GeoPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import xf.AreaRequest

// Finding a store (job 21): on the dashboard, the store list's view model (from the app's own
// component) searches the area around where the user is and lists the stores the server finds
// there, nearest to the user first.
@RunWith(RobolectricTestRunner::class)
class StoreListTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun storesAroundTheUserAreListedNearestFirst() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(dashboard)[StorePagesViewModel::class.java]

        viewModel.setupPages(LocationSearchSetup(PageType.ListPage, true), PagesSetup(LocationsPage(PageName.NearbyPage, EmptyRequest)),
            StorePagesViewModel.getDefaultPageSetupFactory())
        // The user stands just north of the Capitol store; the Nearby page searches 0.2 degrees around.
        val user = GeoPoint(39.70, -89.70)
        viewModel.updateUserLocation(user)
        viewModel.updatePage(LocationsPage(PageName.NearbyPage, AreaRequest(SquareArea(GeoPoint(39.90, -89.50), GeoPoint(39.50, -89.90)))))

        val listed = waitForPage(viewModel, PageName.NearbyPage)
        assertEquals(listOf("Capitol", "Lakeside", "Elm Street"), listed.map { it.store.name })
        assertEquals(user, listed.first().storeExtra.userLocation)
    }

    private fun waitForPage(viewModel: StorePagesViewModel, page: PageName): List<ListItem.StoreItem> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.getPageStoresData().value?.pagesData?.get(page)
            if (!items.isNullOrEmpty()) return items
            Thread.sleep(50)
        }
        throw AssertionError("no stores listed on $page")
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
