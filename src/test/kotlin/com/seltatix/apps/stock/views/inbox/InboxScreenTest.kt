package com.seltatix.apps.stock.views.inbox

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.MemberSignIn
import app.loyalty.MemberSignIn.await
import app.loyalty.findText
import app.resources2.ResourceIds
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Inbox (job 47), opened by the dashboard drawer's Inbox item, through the real Application (its
// Marketing Cloud set-up) and DI component: the member's messages come from the stub server newest first, are all
// marked read once shown, a message opens its link, and a deleted message leaves the list.
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun RecyclerView.row(subject: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findText(subject) != null }

    private fun View.recycler(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).recycler() } }

    private fun readMarks(): List<Boolean> {
        var read = emptyList<Boolean>()
        SFMCSdk.requestSdk { sdk -> sdk.mp { push -> read = push.inboxMessageManager.getMessages().map { it.read() } } }
        return read
    }

    @Test
    fun messagesAreListedOpenedAndDeleted() {
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, MemberSignIn.signIn()).setup().get()
        val host = screen.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val nav = host.navController
        screen.findViewById<View>(ResourceIds.detailPhotoImage).performClick()
        await { nav.currentDestination?.takeIf { it.id == R.id.nav_inbox } }
        val list = await { host.childFragmentManager.primaryNavigationFragment?.view?.recycler() }
        await { list.takeIf { it.childCount == 2 && it.findText("Welcome to Stock rewards") != null } }
        assertEquals(list.getChildAt(0), list.row("You have 650 points"))
        // showing unread messages marks them all read (the inbox's mark all read)
        await { readMarks().takeIf { it == listOf(true, true) } }

        list.row("You have 650 points").findViewById<View>(ResourceIds.orderStatusPrimaryButton).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/points", opened.dataString)

        list.row("Welcome to Stock rewards").findViewById<View>(ResourceIds.orderStatusIcon).performClick()
        await { list.takeIf { it.childCount == 1 } }
        assertNull(list.findText("Welcome to Stock rewards"))
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
