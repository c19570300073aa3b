package stores

import com.google.android.gms.maps.model.LatLng
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.PlayServicesMap
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startorder.StartOrderPages.await
import startorder.StartOrderPages.page
import stores.FavoriteStorePickTest.Companion.find
import stubserver.StubServer

/**
 * A store picked on the map of the store search the order page leads a guest to (launcher, bottom
 * bar; job 21): a tap on the store's marker selects it, and the app opens that store's details as
 * it does for a store selected in the list. The fuel stations map runs through the same map code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesMap::class], qualifiers = "w360dp-h800dp")
class StoreMarkerTapTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aTapOnAStoresMarkerSelectsThatStore() {
        StoreLocatorTest.chathamSearched()
        // The seed's Capitol store stands at 39.6760, -89.7040.
        await { PlayServicesMap.tapMarker(LatLng(39.6760, -89.7040)).takeIf { it } }
        await { page(R.id.nav_store_details)?.let { find(it, "Capitol") } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
