/*
 * Drives the signed-in dashboard through the full path, with each step waiting through await
 * because pages and replies arrive later. The path goes from the rewards tab to the Free Basic
 * Wash row, then the reward detail's "Order a wash" button, then the wash page. On that page the
 * test checks the instructions dialog's texts and that OK removes it. The stub server starts in
 * the constructor, and MemberOrder.freshProcess runs once before the class and again after each
 * test.
 */
package com.seltatix.apps.stock.views.wash

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import app.loyalty.scrollToText
import app.loyalty.tapRowWith
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * A wash reward used from the rewards page (job 41): the member taps the Free Basic Wash reward,
 * "Order a wash" on its details opens the car-wash page with the reward, and the page shows the
 * reward's instructions for its tier.
 */
@RunWith(RobolectricTestRunner::class)
class WashRewardTest {
    init {
        // Runs in init, so it happens for every test instance before the test body; configuredPort
        // decides which port the server listens on.
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun orderingAWashRewardShowsItsInstructionsOnTheCarWashPage() {
        // The intent from MemberSignIn.signIn starts the dashboard as a signed-in member, and
        // setup takes the activity through create, start and resume.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        // The primary navigation fragment is cast to NavHostFragment, so this throws if the
        // dashboard's host is another kind of fragment; the controller is kept to check which page
        // is current.
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(R.id.nav_rewards_home).performClick()
        val root = dashboard.window.decorView
        // The reward list can fill in later and the row can start off screen, so this is retried
        // until scrollToText finds the text.
        await { dashboard.findViewById<RecyclerView>(R.id.rewardList).scrollToText("Free Basic Wash") }
        root.tapRowWith("Free Basic Wash")
        // takeIf gives null until the detail destination is current, which keeps await polling.
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_reward_detail } }
        await { root.findText("Order a wash") }!!.performClick()

        await { nav.currentDestination?.takeIf { it.id == R.id.nav_wash_home } }
        // The wash page is the nav host's current child fragment, and its dialog lives in that
        // page's child fragment manager rather than the activity's.
        val page = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // as? yields null while no fragment carries the tag or it has another type, so the wait
        // lasts until the dialog is actually added.
        val dialog = await { page.childFragmentManager.findFragmentByTag("WashRewardInstructionsDialog") as? WashRewardInstructionsDialogFragment }
        val window = await { dialog.dialog?.window?.decorView }
        // Blank texts are filtered out so empty views in the dialog's layout don't change the
        // comparison; the order is the order DashboardPages.texts walks the views.
        assertEquals(listOf("Use your wash reward", "Add the Basic wash to your order to use your reward.", "OK"),
            DashboardPages.texts(window).filter { it.isNotEmpty() })
        DashboardPages.tap(window, "OK")
        // takeIf { it } turns false into null, so the wait ends only once the tagged fragment is
        // gone after OK.
        await { (page.childFragmentManager.findFragmentByTag("WashRewardInstructionsDialog") == null).takeIf { it } }
    }

    companion object {
        /**
         * Resets shared state once before any test of the class; tearDown repeats the same reset
         * after each test.
         */
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
