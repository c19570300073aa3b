package com.seltatix.apps.stock.views.order.menu

import com.seltatix.apps.stock.views.fuel.DashboardPages
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import startorder.StartOrderPages.await
import stores.FavoriteStorePickTest
import stores.FavoriteStorePickTest.Companion.idle
import stores.FavoriteStorePickTest.Companion.searchPlace
import stores.FavoriteStorePickTest.Companion.springfield
import stores.FavoriteStorePickTest.Companion.storeCard
import stores.MapsStandIn
import stubserver.StubServer

/**
 * Browsing the menu (job 25) and adding a product (job 26), from the launcher: the dashboard's
 * order page, a store picked in the store search, the store confirmation over the menu, a
 * category, its product list, the product page and "Add to order".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MenuOrderTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aProductChosenFromACategoryIsAddedToTheBasket() {
        BasketManager.getInstance()?.reset()
        val dashboard = fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(R.id.nav_order_home).performClick()
        at(nav, R.id.nav_order_store)
        val screen = dashboard.window.decorView
        screen.findViewById<View>(R.id.mapToggle).performClick()
        searchPlace(dashboard, springfield)
        storeCard(screen, "Elm Street").findViewById<View>(R.id.primaryButton).performClick()

        at(nav, R.id.nav_menu)
        // The store the order was started at is confirmed over the menu.
        val confirmation = await { dashboard.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment }
        val card = confirmation.requireDialog().window!!.decorView
        await { card.findViewById<TextView>(R.id.subtitleText).text.toString().takeIf { it == "Elm Street" } }
        card.findViewById<View>(R.id.closeButton).performClick()

        tap(screen, "Breakfast")
        at(nav, R.id.nav_product_list)
        tap(screen, "Hash Brown")
        at(nav, R.id.nav_add_product)
        tap(screen, "Add to order")

        val basket = await { BasketManager.getInstance().currentBasket().takeIf { it.products.isNotEmpty() } }
        assertEquals(listOf("Hash Brown"), basket.products.map { it.name })
        assertEquals("Elm Street", basket.store.name)
    }

    private fun at(nav: NavController, destination: Int) = await { (nav.currentDestination?.id == destination).takeIf { it } }

    /** Taps the nearest clickable view holding the text, once it shows. */
    private fun tap(root: View, text: String) {
        var target = await { find(root, text) }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Launcher -> onboarding skipped -> the dashboard it opens. */
    private fun fromLauncher(): FragmentActivity {
        MapsStandIn.install()
        return DashboardPages.fromLauncher()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = FavoriteStorePickTest.deviceId()
    }
}
