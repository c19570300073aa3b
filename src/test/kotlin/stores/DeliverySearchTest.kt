/*
 * Two tests reach the delivery address search through deliverySearch(), register what the geocoder
 * should answer, and then hand a picked Place back as the autocomplete result. GeocoderStandIn
 * replaces Geocoder through @Config. It answers from its static known list, which geocoderFinds
 * fills, so each test must register its address before the place is handed over. Both tests end by
 * waiting for the menu and reading the shared basket.
 */
package stores

import android.location.Address
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stubserver.StubServer
import java.util.Locale

/**
 * Delivery address search (job 24), from the launcher: an order started at a store, "Switch to
 * delivery" on the store confirmation over the menu, an address picked on Google's autocomplete
 * screen (answered with the place, as that screen would; the device's geocoder answers with its
 * address), and the order moves to delivery from the first store that delivers there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [GeocoderStandIn::class])
class DeliverySearchTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun anAddressPickedForDeliveryMovesTheOrderToAStoreThatDeliversThere() {
        val (activity, nav) = deliverySearch()
        // GeocoderStandIn only answers when the searched text contains both the street and the
        // town. "12 Oak Avenue, Springfield, IL 62704" contains "Oak Avenue" and "Springfield", so
        // this entry matches.
        geocoderFinds("12", "Oak Avenue", "Springfield", "62704", 39.77, -89.66)
        searchPlace(activity, Place.builder().setDisplayName("12 Oak Avenue").setFormattedAddress("12 Oak Avenue, Springfield, IL 62704")
            .setLocation(LatLng(39.77, -89.66)).build())

        // takeIf { it } turns false into null, so await keeps polling until the menu is the
        // current destination.
        DashboardPages.await { (nav.currentDestination?.id == R.id.nav_menu).takeIf { it } }
        val basket = BasketManager.getInstance().currentBasket()
        assertEquals("dispatch", basket.deliveryMode.toString().lowercase())
        assertEquals("Elm Street", basket.store.name)
        assertEquals("12 Oak Avenue", basket.deliveryAddress.streetAddress)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}

/** Job 24's branch where no store nearby delivers to the address: the pickup stores are offered instead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [GeocoderStandIn::class])
class DeliveryUnavailableTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun anAddressNoStoreDeliversToOffersThePickupStoresAndKeepsThePickupOrder() {
        val (activity, nav) = deliverySearch()
        // The Peoria text contains "Main Street" and "Peoria", so the geocoder does answer. The
        // unavailable branch therefore comes from the stores, not from a failed lookup.
        geocoderFinds("5", "Main Street", "Peoria", "61602", 40.69, -89.59)
        searchPlace(activity, Place.builder().setDisplayName("5 Main Street").setFormattedAddress("5 Main Street, Peoria, IL 61602")
            .setLocation(LatLng(40.69, -89.59)).build())

        val screen = activity.window.decorView
        DashboardPages.await { FavoriteStorePickTest.find(screen, "No delivery to this address") }
        DashboardPages.tap(screen, "See pickup stores")
        DashboardPages.await { (nav.currentDestination?.id == R.id.nav_menu).takeIf { it } }
        // After "See pickup stores" leads back to the menu, the basket still holds the pickup mode
        // it had before the delivery search.
        assertEquals("pickup", BasketManager.getInstance().currentBasket().deliveryMode.toString().lowercase())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}

/** Launcher -> order page -> a store's "Order" -> the menu's store confirmation -> "Switch to delivery". */
fun deliverySearch(): Pair<FragmentActivity, NavController> {
    // Resets the basket singleton so that a basket left by an earlier test in the same process
    // does not decide the store or the mode.
    BasketManager.getInstance()?.reset()
    // Installs the Maps camera-update factory before the dashboard and its map are built.
    MapsStandIn.install()
    val activity = DashboardPages.fromLauncher()
    // Assumes the primary navigation fragment is the NavHostFragment; if it is anything else, the
    // cast throws.
    val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    activity.findViewById<View>(R.id.nav_order_home).performClick()
    DashboardPages.await { (nav.currentDestination?.id == R.id.nav_order_store).takeIf { it } }
    val screen = activity.window.decorView
    screen.findViewById<View>(R.id.mapToggle).performClick()
    searchPlace(activity, springfield)
    storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
    val confirmation = DashboardPages.await { activity.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
    // This tap leads to the delivery store search, not to the change-store search that
    // changeStoreButton opens.
    confirmation.requireDialog().window!!.decorView.findViewById<View>(R.id.switchToDeliveryButton).performClick()
    DashboardPages.await { (nav.currentDestination?.id == R.id.nav_delivery_store_search).takeIf { it } }
    return activity to nav
}

/** What the device's geocoder answers for the address text. */
fun geocoderFinds(number: String, street: String, city: String, zip: String, lat: Double, lng: Double) {
    // Appends to the static list shared by every test in the process. Thoroughfare and locality
    // are the fields GeocoderStandIn matches on; the number, zip and coordinates travel with the
    // answer.
    GeocoderStandIn.known += Address(Locale.US).apply {
        subThoroughfare = number; thoroughfare = street; locality = city; postalCode = zip; latitude = lat; longitude = lng
    }
}
