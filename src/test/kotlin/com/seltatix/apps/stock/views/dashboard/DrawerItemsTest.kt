package com.seltatix.apps.stock.views.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.loyalty.findText
import app.loyalty.tapRowWith
import app.resources2.ResourceIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The dashboard's drawer from the launcher: a guest's shows Log in and not Sign out, and its
 * Community, Careers, Facebook and Instagram open their links; a signed-in member's shows Sign out
 * and not Log in, and its Offers and Earn Rewards cards open the offers and rewards programme pages.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerItemsTest {

    @Test
    fun guestAndMemberDrawersShowTheirViewsAndOpenEachItem() {
        StubServer.start(StubServer.configuredPort())
        val guest = DashboardPages.fromLauncher()
        val menu = openDrawer(guest)
        assertNotNull(menu.findText("Log in"))
        assertNull(menu.findText("Sign out"))

        fun opens(url: String, tap: (View) -> Unit) {
            tap(openDrawer(guest))
            val started = DashboardPages.await { shadowOf(guest).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
        opens(guest.getString(R.string.link_social_url)) { it.tapRowWith("Community") }
        opens(guest.getString(R.string.link_careers_url)) { it.tapRowWith("Careers") }
        opens("https://m.facebook.com/" + guest.getString(R.string.social_facebook_page_address)) { tapIcon(it, "Facebook") }
        opens("http://instagram.com/_u/" + guest.getString(R.string.social_instagram_profile_id)) { tapIcon(it, "Instagram") }

        val member = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (member.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        val memberMenu = openDrawer(member)
        assertNotNull(memberMenu.findText("Sign out"))
        assertNull(memberMenu.findText("Log in"))

        fun opensPage(page: Int, card: String) {
            openDrawer(member).tapRowWith(card)
            DashboardPages.await { nav.currentDestination?.takeIf { it.id == page } }
        }
        opensPage(R.id.nav_offers21_plus, "Offers")
        opensPage(R.id.nav_rewards_program, "Earn Rewards")
    }

    @After
    fun tearDown() = StubServer.stop()

    /** Taps the drawer's toolbar icon, as a user opens it, and returns the drawer's menu once it is open. */
    private fun openDrawer(dashboard: DashboardActivity): View {
        val menu = dashboard.findViewById<View>(ResourceIds.menu)
        val drawer = menu.parent as DrawerLayout
        dashboard.findViewById<View>(R.id.toolbarIcon).performClick()
        DashboardPages.await {
            // The drawer slides in over the frames a device draws: each frame moves the clock on
            // and asks the drawer where it is.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
            drawer.takeIf { it.isDrawerOpen(GravityCompat.START) }
        }
        return menu
    }

    /** Taps the icon whose word (its content description) is [word]. */
    private fun tapIcon(menu: View, word: String) {
        val found = ArrayList<View>()
        menu.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single { it.hasOnClickListeners() }.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
