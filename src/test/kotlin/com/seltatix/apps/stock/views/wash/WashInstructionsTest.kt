/*
 * Shows the wash instructions dialog on a dashboard opened from the launcher and compares every
 * non-empty text of its window, in view order, with six numbered steps. It then taps the close
 * icon and waits until the fragment is gone.
 */
package com.seltatix.apps.stock.views.wash

import app.loyalty.MemberSignIn.await
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The wash code's how-to steps. Nothing in this version opens the dialog, so it is
 * shown directly on the dashboard launched from the launcher, as the app would show it.
 */
@RunWith(RobolectricTestRunner::class)
class WashInstructionsTest {
    /**
     * A new instance per test starts the server, and tearDown stops it after each one.
     */
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun showsTheSixNumberedStepsAndClosesOnTheCloseIcon() {
        val dashboard = DashboardPages.fromLauncher()
        WashInstructionsDialogFragment.show(dashboard.supportFragmentManager)
        // as? turns both a missing fragment and one of another type into null, so only a
        // WashInstructionsDialogFragment ends the wait.
        val dialog = await { dashboard.supportFragmentManager.findFragmentByTag("WashInstructionsDialog") as? WashInstructionsDialogFragment }
        // Waits for at least 12 texts, six step titles plus six bodies, so the list is filled
        // before it is compared. The filter below drops empty texts.
        val window = await { dialog.dialog?.window?.decorView?.takeIf { DashboardPages.texts(it).size >= 12 } }
        assertEquals(
            listOf(
                "Step 1", "Drive up to the car wash keypad.",
                "Step 2", "Open your wash code in the app.",
                "Step 3", "Enter the wash code on the keypad.",
                "Step 4", "Wait for the signal to drive in.",
                "Step 5", "Put your car in neutral and keep your hands off the wheel.",
                "Step 6", "Drive out when the light turns green."
            ),
            DashboardPages.texts(window).filter { it.isNotEmpty() }
        )
        window.findViewById<android.view.View>(com.seltatix.apps.stock.R.id.iconImage).performClick()
        // The boolean becomes null while the fragment is still there, so the wait ends only after
        // it has been removed.
        await { (dashboard.supportFragmentManager.findFragmentByTag("WashInstructionsDialog") == null).takeIf { it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = DashboardPages.deviceId()
    }
}
