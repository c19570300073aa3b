/*
 * A signed-in member's order tab opens the menu directly; the test goes from there through "Change
 * store" and a Springfield search to Lakeside's details. It checks that the heart drawable turns
 * from outline to filled once "Make favorite" is confirmed. It also checks that the refreshed page
 * lists the week's hours once. MemberOrder.freshProcess() runs before the class and after each
 * test, and the basket singleton is reset at the start.
 */
package stores

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import app.res.DrawableIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The favourite toggle on store details (job 16), for the signed-in member, whose favourite is
 * Elm Street: the order tab starts the order there and opens the menu; "Change store" on its store
 * confirmation leads to the store search, Lakeside's card to its details; the heart there, "Change
 * store", and the page shows Lakeside as the favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FavoriteToggleTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun theHeartOnStoreDetailsMakesTheStoreTheFavourite() {
        MapsStandIn.install()
        BasketManager.getInstance().reset()
        // Sets up Picasso's content provider under this authority before the dashboard activity is
        // built.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        // The intent from MemberSignIn.signIn() starts the dashboard as the member. That is why
        // the order tab lands on the menu here instead of on the store search that the guest tests
        // reach.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        activity.findViewById<View>(R.id.nav_order_home).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_menu } }
        val confirmation = DashboardPages.await { activity.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
        confirmation.requireDialog().window!!.decorView.findViewById<View>(R.id.changeStoreButton).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_change_store } }
        val screen = activity.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        FavoriteStorePickTest.searchPlace(activity, FavoriteStorePickTest.springfield)
        FavoriteStorePickTest.storeCard(screen, "Lakeside").findViewById<View>(R.id.overlayLayout).performClick()
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_store_details } }
        DashboardPages.await { FavoriteStorePickTest.find(screen, "Unleaded 87 (87)") }
        // The heart is the view with id closeImage; its state is read from the resource its
        // drawable was created from.
        val heart = screen.findViewById<ImageView>(R.id.closeImage)
        assertEquals(DrawableIds.favoriteOutline, shadowOf(heart.drawable).createdFromResId)

        // Counts "Monday" rows in the hours list. A count of 1 means the week is listed once; a
        // week listed twice would give 2 and fail the assertion.
        val mondays = { DashboardPages.texts(screen.findViewById<RecyclerView>(R.id.thirdList)).count { it == "Monday" } }
        assertEquals(1, DashboardPages.await { mondays().takeIf { it > 0 } })
        // The observer is registered after the first listing, so hoursShown counts only changes
        // made after the heart is tapped.
        var hoursShown = 0
        screen.findViewById<RecyclerView>(R.id.thirdList).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { hoursShown++ }
        })

        heart.performClick()
        // Takes the first DialogFragment the activity's fragment manager holds once the heart is
        // tapped.
        val dialog = DashboardPages.await { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        DashboardPages.tap(dialog.requireDialog().window!!.decorView, "Make favorite")

        DashboardPages.await { (shadowOf(heart.drawable).createdFromResId == DrawableIds.favoriteFilled).takeIf { it } }
        // the page shows the store again: its week's hours are listed once
        DashboardPages.await { hoursShown.takeIf { it > 0 } }
        assertEquals(1, DashboardPages.await { mondays().takeIf { it > 0 } })
    }

    /**
     * Runs once before the class, so the first test also starts from a fresh process.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
