/*
 * Checks DashboardDrawer with a signed-out user, on a bare AppCompatActivity under Robolectric.
 * The drawer's card list should hold two cards, and a click on the first should start a VIEW
 * intent for the help link and close the drawer. The drawer is opened without animation so that it
 * is fully open at once.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DrawerBinding
import com.seltatix.apps.stock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The dashboard drawer: signed out it lists the FAQ and Contact cards; a card closes the drawer
// and opens its link.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardDrawerTest {
    @Test
    fun signedOutFaqCardOpensTheHelpLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val binding = DrawerBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val drawer = DashboardDrawer(activity, binding)
        drawer.setUser(null)
        binding.drawer.openDrawer(GravityCompat.START, false)

        val cards = binding.menu.findViewById<RecyclerView>(R.id.detailRecyclerView)
        // A RecyclerView binds view holders only during layout. Without this measure and the
        // 1000x1000 layout, findViewHolderForAdapterPosition(0) returns null.
        cards.measure(0, 0)
        cards.layout(0, 0, 1000, 1000)
        assertEquals(2, cards.adapter!!.itemCount)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Robolectric records a started intent instead of launching it, and nextStartedActivity
        // reads that intent back.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.link_help_url), opened.dataString)
        assertFalse(binding.drawer.isDrawerOpen(GravityCompat.START))
    }
}
