package com.seltatix.apps.stock

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.ToolkitDialog
import app.loyalty.MemberSignIn
import app.loyalty.findText
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.recent.MemberOrder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Session expiry (job 5): from the launcher, a member signs in, then signs in on another device,
// which ends this device's ordering session at the server; the drawer's Favorite Orders then meets
// the ended token, and the Application shows the session-expired dialog, signs the member out, and
// its button reopens the dashboard in a fresh task.
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = MemberOrder.freshProcess()

    @Test
    fun anEndedSessionShowsTheSessionExpiredDialog() {
        DashboardPages.fromLauncher()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val root = dashboard.window.decorView
        signInElsewhere(MemberSignIn.PHONE)

        MemberOrder.tap(root, "Favorite Orders")
        fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        val dialog = DashboardPages.await { shown(dashboard.supportFragmentManager).filterIsInstance<ToolkitDialog>().firstOrNull()?.dialog }
        val shownDialog = dialog.window!!.decorView
        DashboardPages.await { shownDialog.findText(dashboard.getString(R.string.session_expired_message)) }
        DashboardPages.await { (DrabeLioApplication.instance._userRepository.getCurrentUser() == null).takeIf { it } }
        MemberOrder.tap(shownDialog, dashboard.getString(R.string.session_expired_button))
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** The member's phone sign-in on another device, straight to the server. */
    private fun signInElsewhere(phone: String) {
        val api = "http://127.0.0.1:${StubServer.configuredPort()}/drabelio/"
        fun post(path: String, body: JSONObject) = OkHttpClient().newCall(Request.Builder().url(api + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()) }
        val session = post("cognito/sendOtp", JSONObject().put("phone", phone)).getString("session")
        post("user/verify", JSONObject().put("phone", phone).put("session", session).put("code", StubServer.lastCodeSentTo(phone)))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun freshProcess() = MemberOrder.freshProcess()
    }
}
