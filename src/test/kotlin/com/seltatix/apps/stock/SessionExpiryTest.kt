package com.seltatix.apps.stock

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ToolkitDialog
import com.seltatix.DrabeLioCoreSDK.Utils.ActivityLifecycleTracker
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import stubserver.StubServer

// Session expiry (job 5): a 401 from the app's API, mapped by the app's error mapper, makes the
// Application show the session-expired dialog over the current screen; its button reopens the
// dashboard in a fresh task.
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    @Test
    fun anAuthFailureShowsTheSessionExpiredDialog() {
        StubServer.stop()
        StubServer.start(StubServer.configuredPort())
        try {
            // The activity tracker is one per process and registers with the first Application;
            // Robolectric makes a new Application for every test.
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance())
            val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            AuthAwareErrorMapper(screen).mapThrowable(HttpException(Response.error<Any>(401, "".toResponseBody(null))))
            shadowOf(Looper.getMainLooper()).idle()

            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ToolkitDialog>().first()
            val texts = mutableListOf<String>().also { collect(dialog.requireView(), it) }
            assertTrue(texts.contains(screen.getString(R.string.session_expired_message)))
            assertTrue(click(dialog.requireView(), screen.getString(R.string.session_expired_button)))
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(DashboardActivity::class.java.name, next.component!!.className)
            assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            StubServer.stop()
        }
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }

    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
