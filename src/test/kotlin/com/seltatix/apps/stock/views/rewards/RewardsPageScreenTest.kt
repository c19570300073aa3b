package com.seltatix.apps.stock.views.rewards

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import app.loyalty.scrollToText
import app.loyalty.tapRowWith
import app.resources2.ResourceIds
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// The rewards page (job 42) reached as a member does: sign in, the dashboard's bottom bar, its
// rewards item. It shows how far the member's 650 points are from the next reward (the 1200-point
// pizza), the rewards they can afford (coffee 200, wash 500), its button opens the rewards store and its
// info icon the rewards programme page.
@RunWith(RobolectricTestRunner::class)
class RewardsPageScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun rewardsTabShowsPointsAndRewardsAndOpensTheStore() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(R.id.nav_rewards_home).performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_home } }
        val root = dashboard.window.decorView

        await { root.findText("550 points till your next reward") }
        // the affordable rewards, in a horizontal list (by name or by points: the loyalty state and
        // the dashboard's offers each fill it, the later one stays)
        val rewards = dashboard.findViewById<RecyclerView>(R.id.rewardList)
        await { rewards.scrollToText("Free Basic Wash") }
        await { rewards.scrollToText("Free coffee") }

        root.tapRowWith("Rewards store")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_store } }
        await { root.findText("You have 650 points") }

        // back on the page, its info icon opens the rewards programme page
        dashboard.onBackPressedDispatcher.onBackPressed()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_home } }
        dashboard.findViewById<View>(ResourceIds.backIcon).performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_program } }
        // a member sees its three pages, not the sign-up block
        await { dashboard.findViewById<ViewPager2>(ResourceIds.viewPager).takeIf { it.isShown && it.adapter?.itemCount == 3 } }
        await { root.findText("Earn points") }
        assertNull(root.findText("Join now"))
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
