package com.seltatix.apps.stock.views.rewards

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import app.loyalty.tapRowWith
import app.resources2.ResourceIds
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

// Rewards (job 42) on the screens, from the member's rewards tab and its "Rewards store" row,
// through the real Application, DI component and navigation graph: the store shows the member's
// points, a reward they can't afford says how many points are missing and offers no redeem, and
// redeeming one they can afford opens the reward's details and spends its points on the server.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class RewardsStoreScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun redeemingAnAffordableRewardSpendsItsPoints() {
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val nav = (screen.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        screen.findViewById<View>(R.id.nav_rewards_home).performClick()
        await { screen.window.decorView.findText("Rewards store") }
        screen.window.decorView.tapRowWith("Rewards store")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_rewards_store } }
        val points = screen.findViewById<TextView>(ResourceIds.messageText)
        await { points.text.toString().takeIf { it == "You have 650 points" } }
        val root = screen.window.decorView

        await { root.findText("Free Cheese Pizza") }
        root.tapRowWith("Free Cheese Pizza")
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_reward_redeem } }
        assertEquals("You need 550 more points", await { root.findText("You need 550 more points") }.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(ResourceIds.itemConfirmButton).visibility)
        nav.popBackStack()

        await { root.findText("Free coffee") }
        root.tapRowWith("Free coffee")
        val redeem = await { screen.findViewById<TextView>(ResourceIds.itemConfirmButton)?.takeIf { it.isShown } }
        assertEquals("Redeem for 200 points", redeem.text.toString())
        redeem.performClick()
        // the details open only once the server has accepted the redeem (RewardActivated)
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_reward_detail } }
        // the server spent the reward's points: the app's loyalty state holds 450 (a load started
        // before the redeem no longer lands after the reload that follows it)
        await { DrabeLioApplication.instance._appLoyaltyRepository.getStateValue().redeemablePoints.takeIf { it == 450 } }
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
