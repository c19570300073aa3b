package app.loyalty

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import app.push.PushMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.fuel.DashboardPages
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Push (job 48), delivered to the app's messaging service: once the member has signed in, a loyalty
// push for them becomes a notification whose tap opens
// the app's start screen and the dashboard; a push for someone else shows nothing.
@RunWith(RobolectricTestRunner::class)
class LoyaltyPushTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun push(to: String, payload: String) = RemoteMessage.Builder("app")
        .addData("u", to).addData("payload", payload).build()

    @Test
    fun aLoyaltyPushForTheMemberOpensTheApp() {
        DashboardPages.fromLauncher()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()

        // before sign-in, a push addressed to nobody shows nothing
        service.onMessageReceived(RemoteMessage.Builder("app").addData("payload", "Hello").build())
        assertTrue(notifications.allNotifications.isEmpty())

        MemberSignIn.signIn()

        service.onMessageReceived(push("u-2002", "Not yours"))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(push("u-1001", "Your free coffee is ready"))
        val shown = notifications.allNotifications.single()
        assertEquals("Your free coffee is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ScreenResolutionActivity::class.java.name, opens.component!!.className)
        // tapped: the start screen sends the member, past onboarding, to the dashboard
        val start = Robolectric.buildActivity(ScreenResolutionActivity::class.java, opens).create().get()
        assertEquals(DashboardActivity::class.java.name, MemberSignIn.await { shadowOf(start).nextStartedActivity }.component!!.className)
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
