package com.seltatix.apps.stock.views.order.recent

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.ordering.BasketManager
import app.ordering.SessionManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView
import com.seltatix.olosdk.Services.BasketService
import com.seltatix.olosdk.Services.RestaurantService
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import android.app.Dialog
import app.ordering.FavoritesManager
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import db.DataSource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.ToolkitDialog
import app.favorites.FavoritesViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import app.loyalty.findText
import org.junit.Before
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Job 34, removing a favourite: the drawer's Favorite Orders opens the orders page on its favourites
// tab; a favourite's Remove asks first, and once confirmed it is gone (the empty state shows); a
// removal the server never gets is shown as an error and the favourite stays.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavouriteRemoveScreenTest {
    /** Each test starts as a fresh install (its Application made after this), the stub server from its seed. */
    @Before
    fun freshProcess() {
        MemberOrder.freshProcess()
        StubServer.start(StubServer.configuredPort())
    }

    /** The next class's Application finds no signed-in member left in the ordering singletons. */
    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun confirmedRemoveTakesTheFavouriteOffTheList() {
        val (root, ask) = removeAsked()
        MemberOrder.tap(ask.window!!.decorView, "Remove")
        DashboardPages.await { root.findText("You have no favorite orders yet.") }
        assertNull(root.findText("Friday lunch"))
    }

    @Test
    fun removeWithNoServerShowsTheErrorAndKeepsTheFavourite() {
        val (root, ask) = removeAsked()
        StubServer.stop()
        MemberOrder.tap(ask.window!!.decorView, "Remove")
        DashboardPages.await { ShadowDialog.getLatestDialog()?.takeIf { it !== ask && it.isShowing }?.findViewById<TextView>(android.R.id.message) }
        assertNotNull(root.findText("Friday lunch"))
    }

    /** A placed order saved as a favourite -> the drawer's Favorite Orders -> its Remove: the dashboard's root and the confirmation. */
    private fun removeAsked(): Pair<View, Dialog> {
        val (dashboard, nav) = MemberOrder.placed()
        val root = dashboard.window.decorView
        StubServer.handOverPlacedOrders()
        // saved as a favourite the way the add-favourite screen saves it
        val placed = FavoritesManager.getInstance().getRecentOrders(DataSource.OriginalData)[0] as RecentOrder
        FavoritesManager.getInstance().createFavorite(placed, "Friday lunch")

        MemberOrder.tap(root, "Favorite Orders")
        MemberOrder.at(nav, R.id.nav_orders)
        DashboardPages.await { root.findText("Friday lunch") }
        // the page's two first loads (cached, then the server's) have ended: a late one would bring it back
        val favourites = ViewModelProvider(dashboard)[FavoritesViewModel::class.java]
        DashboardPages.await { favourites.viewModelScope.coroutineContext.job.children.none { it.isActive }.takeIf { it } }
        MemberOrder.tap(root, "Remove")
        // the confirmation dialog's own Remove
        fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        return root to DashboardPages.await { shown(dashboard.supportFragmentManager).filterIsInstance<ToolkitDialog>().firstOrNull()?.dialog }
    }

}
