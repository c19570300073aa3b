package app.review

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.userproperties.IdUserProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// The rate-the-app prompt on the dashboard, with its dialogs injected by the app's DI component:
// "no" leads to the feedback dialog, whose rate button opens the app's review page, and a prompt
// once answered is not offered again.
@RunWith(RobolectricTestRunner::class)
class AppReviewPromptTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun answeredNoThenRateOpensTheReviewPageAndThePromptStaysAway() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // a signed-in user: the prompt greets by first name
        activity.userRepository.signIn(
            ImmutableUserProperties(IdUserProperty("Ann"), NameUserProperty("Lee"), LabelUserProperty("ann.lee@example.com"))
        )
        // the screen the prompt is scheduled from (checkout success, fuel confirmation)
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        AppReviewManager.showIfEligible(screen, afterFirstAttempt = false, bypassChecks = false)
        idle()
        val prompt = screen.childFragmentManager.findFragmentByTag("MainAppReviewDialog") as MainAppReviewDialog
        assertEquals("Ann, are you enjoying the app?", prompt.requireView().findViewById<TextView>(ResourceIds.c).text.toString())
        prompt.requireView().findViewById<View>(ResourceIds.f).performClick()
        idle()

        val feedback = screen.childFragmentManager.findFragmentByTag("NegativeFeedbackDialog") as NegativeFeedbackDialog
        feedback.requireView().findViewById<View>(ResourceIds.h).performClick()
        idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        AppReviewManager.showIfEligible(screen, afterFirstAttempt = false, bypassChecks = false)
        idle()
        assertNull(screen.childFragmentManager.findFragmentByTag("MainAppReviewDialog"))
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
