package analytics

import android.provider.Settings
import app.model.LoginMethod
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

// Analytics (job 52): the event tracker the Application sets up hands its events, with their
// parameters, to the analytics SDK (a stand-in that records them in the log).
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {
    @Test
    fun aSignUpEventReachesTheAnalyticsSdk() {
        RuntimeEnvironment.getApplication()
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        try {
            EventTracker.getInstance().logSignUp(LoginMethod.EmailLogin)
        } finally {
            Timber.uproot(tree)
        }
        assertTrue(logged.toString(), logged.any { it.startsWith("analytics event sign_up") && it.contains("method=email") })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
