package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dashboard.DrawerItem
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started from the manifest's launcher, through the real Application: onboarding on the
 * first run, skipping it opens the dashboard (whose drawer leads to sign-in), and the next start goes straight to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Test
    fun launcherShowsOnboardingOnceThenTheDashboard() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        val firstRun = startedBy(launch)
        assertEquals(OnBoardingActivity::class.java.name, firstRun.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, firstRun).setup().get()
        click(onboarding.window.decorView, "Skip")
        shadowOf(Looper.getMainLooper()).idle()
        val afterSkip = shadowOf(onboarding).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, afterSkip.component!!.className)
        assertTrue(onboarding.isFinishing)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, afterSkip).setup().get()
        // The drawer's sign-in item leads a guest to the phone sign-in screen.
        dashboard.window.decorView.findViewWithTag<View>(DrawerItem.LogIn).performClick()
        assertEquals(OTPEntryActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        assertEquals(DashboardActivity::class.java.name, startedBy(launch).component!!.className)
    }

    /** Launches the start screen as a device does and returns the screen it hands over to. */
    private fun startedBy(launch: Intent): Intent {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        assertEquals(ScreenResolutionActivity::class.java, type)
        val resolver = Robolectric.buildActivity(type, launch).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(resolver.isFinishing)
        return shadowOf(resolver).nextStartedActivity
    }

    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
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
