package stores

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.loyalty.DashboardGraph
import app.loyalty.MemberSignIn
import app.res.DrawableIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.change.ChangeStoreFrom
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The favourite toggle on store details (job 16), for the signed-in member, whose favourite is
 * Elm Street: the heart on Lakeside's page, "Change store", and the page shows Lakeside as the
 * favourite. Opened at the graph's store details: the member's order page does not lead on to a
 * store search in this build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FavoriteToggleTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theHeartOnStoreDetailsMakesTheStoreTheFavourite() {
        MapsStandIn.install()
        val (activity, _) = DashboardGraph.openAt(MemberSignIn.signIn(), R.id.nav_store_details,
            bundleOf("storeNumber" to "1002", "from" to ChangeStoreFrom.MENU))
        val screen = activity.window.decorView
        DashboardPages.await { FavoriteStorePickTest.find(screen, "Lakeside") }
        val heart = screen.findViewById<ImageView>(R.id.closeImage)
        assertEquals(DrawableIds.favoriteOutline, shadowOf(heart.drawable).createdFromResId)

        heart.performClick()
        val dialog = DashboardPages.await { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        DashboardPages.tap(dialog.requireDialog().window!!.decorView, "Change store")

        DashboardPages.await { (shadowOf(heart.drawable).createdFromResId == DrawableIds.favoriteFilled).takeIf { it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
