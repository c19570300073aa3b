package com.seltatix.apps.stock.views.dashcash

import app.loyalty.MemberSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

// Dash Cash (job 45): nothing in the app opens the screen (the manifest declares it), so the signed-in
// member starts it; it inflates through DataBindingUtil and the app's data-binding mapper and shows
// the member's points from the stub server as points and as dollars.
@RunWith(RobolectricTestRunner::class)
class DashCashScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theMembersPointsAreShownAsDollars() {
        MemberSignIn.signIn()
        val screen = Robolectric.buildActivity(DashCashActivity::class.java).setup().get()
        assertEquals("You have 650 points", MemberSignIn.await { screen.binding.yourPointsText.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("650", screen.binding.pointsText.text.toString())
        assertEquals("$6.50", screen.binding.dollarAmountText.text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
