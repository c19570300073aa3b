package stores

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.Place
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.drabelio.feature.location.search.pages.LocationCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Choosing a favourite store (job 16) on its own screen: the user hides the map, searches a town
 * (Google's autocomplete screen answers with the place, as it would), and picks a store from the
 * stores the server finds there; the screen hands the chosen store back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FavoriteStorePickTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun searchedPlaceListsItsStoresAndThePickedOneIsHandedBack() {
        MapsStandIn.install()
        val activity = Robolectric.buildActivity(SelectFavoriteStoreActivity::class.java).setup().get()
        val screen = activity.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(activity, springfield)

        val card = storeCard(screen, "Lakeside")
        assertTrue(storeCard(screen, "Capitol").isShown)
        card.findViewById<View>(R.id.actionButton).performClick()
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1002", shadowOf(activity).resultIntent.getStringExtra("store_id_key"))
    }

    companion object {
        /** What Google's autocomplete screen hands back for "Springfield, IL". */
        val springfield: Place = Place.builder().setDisplayName("Springfield").setFormattedAddress("Springfield, IL, USA")
            .setLocation(LatLng(39.78, -89.65))
            .setViewport(LatLngBounds(LatLng(39.6, -89.8), LatLng(39.9, -89.5))).build()

        /** Taps the search field and answers the autocomplete screen it opens with the place. */
        fun searchPlace(activity: Activity, place: Place) {
            activity.window.decorView.findViewById<View>(R.id.inputField).performClick()
            idle()
            val autocomplete = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(autocomplete.intent, Activity.RESULT_OK, Intent().putExtra("places/selected_place", place))
        }

        /** The store card showing this store's name, once the server's answer is listed. */
        fun storeCard(screen: View, name: String): View {
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                idle()
                find(screen, name)?.let { text -> return generateSequence(text) { it.parent as? View }.first { it is LocationCardView } }
                Thread.sleep(50)
            }
            throw AssertionError("no store card for $name")
        }

        fun find(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            com.seltatix.apps.stock.TestProcess.fresh()
        }
    }
}
