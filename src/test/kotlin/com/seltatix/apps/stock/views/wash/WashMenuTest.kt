/*
 * Goes from the launcher to the order tab, picks Elm Street after a map search, closes the menu
 * confirmation dialog and opens Car Wash, waiting on the NavController destination through at
 * after each step. Every text lookup goes through page, which lays out the current page at 1080 by
 * 4000 before find searches it depth-first. tap then climbs to the nearest clickable ancestor. The
 * run ends with the basket's single line and its chosen option.
 */
package com.seltatix.apps.stock.views.wash

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.fuel.DashboardPages.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer

// The car wash in the menu (job 41) from the launcher, through the app's graph and screens, against
// the stub server: the store's Car Wash opens the wash product page, whose header compares the
// washes; nothing can be added until a wash is chosen, and a tap on a wash card chooses it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class WashMenuTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theChosenWashIsAddedFromTheWashProductPage() {
        MapsStandIn.install()
        // The basket is reset before the run, so single() below fails if it holds anything besides
        // the wash added here. ?. skips the reset when getInstance gives null.
        BasketManager.getInstance()?.reset()
        val dashboard = DashboardPages.fromLauncher()
        val host = dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val nav = host.navController
        dashboard.findViewById<View>(R.id.nav_order_home).performClick()
        at(nav, R.id.nav_order_store)
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()
        at(nav, R.id.nav_menu)
        val confirmation = await { dashboard.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
        confirmation.requireDialog().window!!.decorView.findViewById<View>(R.id.closeButton).performClick()

        tap(host, "Car Wash")
        at(nav, R.id.nav_wash_product)
        // Wash names hold a line break, and find compares the whole text with ==, so the lookup
        // must match "Ultimate\nWash" exactly.
        await { find(page(host), "Ultimate\nWash") }
        page(host).findViewById<View>(R.id.iconTextTitle).performClick()
        at(nav, R.id.nav_wash_features)
        val compared = DashboardPages.texts(page(host))
        assertTrue(compared.toString(), compared.containsAll(listOf("Ultimate\nWash", "Basic\nWash")))
        dashboard.onBackPressedDispatcher.onBackPressed()
        at(nav, R.id.nav_wash_product)

        val add = await { find(page(host), "Add to order") }
        // add is the view found before the wash is chosen and is polled again afterwards. This
        // relies on the page keeping that view instead of rebuilding it.
        assertFalse(add.isEnabled)
        tap(host, "Ultimate\nWash")
        await { add.isEnabled.takeIf { it } }
        add.performClick()
        at(nav, R.id.nav_menu)
        // single() throws unless the basket holds exactly one product.
        val line = BasketManager.getInstance().currentBasket().products.single()
        assertEquals("Car Wash", line.name)
        // The chosen option's name has a space where the card text had a line break.
        assertEquals(listOf("Ultimate Wash"), line.choices.map { it.name })
    }

    /**
     * takeIf gives null while any other destination shows, so the wait ends only on this
     * destination id.
     */
    private fun at(nav: NavController, destination: Int) = await { nav.currentDestination?.takeIf { it.id == destination } }

    /** The page the graph shows, laid out on a phone-sized screen. */
    private fun page(host: NavHostFragment): View {
        // The host's child manager has the fragment the graph is currently showing as its primary
        // navigation fragment. requireView throws if that fragment has no view yet.
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // This runs on every call, so each await round lays the page out again. The tall exact
        // size lets lists on the page lay out rows further down, where find can reach them.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
        return view
    }

    /** Taps the nearest clickable view holding the text on the page, once it shows. */
    private fun tap(host: NavHostFragment, text: String) {
        var target = await { find(page(host), text) }
        // If no ancestor is clickable, the climb stops at the topmost View, whose parent is not a
        // View, and that view is clicked.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /**
     * Searches depth-first in child order and returns the first shown TextView whose whole text
     * matches. Button extends TextView, so "Add to order" is found this way too.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        // firstNotNullOfOrNull stops at the first child subtree that yields a match.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
