/*
 * Checks the decision made by the application's own forcedUpdateManager against a version option
 * held on the stub server. shouldPromptUpdate runs blocking. When it returns true, an activity
 * start is recorded on the application, and the test launches that intent and presses its button.
 * The finally block always resets the shown-update state and stops the server, even after a failed
 * assertion.
 */
package com.seltatix.apps.stock.views.update

import android.provider.Settings
import android.view.View
import app.support.DashInUpdateChecker
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Forced update (job 2): a forced-update version above the app's own (3.1.0) in the DashIn
// options opens the update screen, whose button opens the app's store page; the same version
// opens nothing.
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {
    @Test
    fun aNewerForcedVersionOpensTheUpdateScreen() {
        // There is no init block here, so the test restarts the server itself and begins from a
        // stopped server whatever was left running.
        StubServer.stop()
        StubServer.start(StubServer.configuredPort())
        try {
            val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
            StubServer.putDashInOption("android_force_update_to_version", "3.1")
            assertFalse(runBlocking { app.forcedUpdateManager.shouldPromptUpdate() })
            // nextStartedActivity gives null when no start was recorded, which shows that no
            // screen opened.
            assertNull(shadowOf(app).nextStartedActivity)

            StubServer.putDashInOption("android_force_update_to_version", "3.2.0")
            assertTrue(runBlocking { app.forcedUpdateManager.shouldPromptUpdate() })
            // Reading nextStartedActivity also removes the intent from Robolectric's queue. That
            // same intent then builds the UpdateActivity.
            val opened = shadowOf(app).nextStartedActivity
            // component!! fails the test if the started intent names no class.
            assertEquals(UpdateActivity::class.java.name, opened.component!!.className)

            val screen = Robolectric.buildActivity(UpdateActivity::class.java, opened).setup().get()
            screen.findViewById<View>(R.id.continueButton).performClick()
            // The expected URI is built from the package name of the running application, not a
            // fixed id.
            assertEquals("market://details?id=${app.packageName}", shadowOf(screen).nextStartedActivity.dataString)
        } finally {
            DashInUpdateChecker.resetUpdateShown()
            StubServer.stop()
        }
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
