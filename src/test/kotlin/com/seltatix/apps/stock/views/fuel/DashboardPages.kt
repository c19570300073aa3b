package com.seltatix.apps.stock.views.fuel

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.seltatix.apps.stock.R
import com.squareup.picasso.PicassoProvider
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard reached from the launcher through the app's Application and DI component, on the page
 * a bottom-bar tab opens, and small helpers to find and tap what a page shows.
 */
object DashboardPages {
    /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
    fun deviceId() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
    }

    /**
     * Launcher -> onboarding skipped -> the dashboard, then a tap on the bottom bar's tab for the
     * given page (the fuel tab leads a guest to the guest fuel page).
     */
    fun open(page: Int): Pair<DashboardActivity, NavController> {
        val dashboard = fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(if (page == R.id.nav_fuel_guest) R.id.nav_fuel_home else page).performClick()
        await { nav.currentDestination?.takeIf { it.id == page } }
        return dashboard to nav
    }

    /** Launcher -> onboarding skipped -> the dashboard it opens. */
    fun fromLauncher(): DashboardActivity {
        // The device creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.seltatix.apps.stock.com.squareup.picasso")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val resolver = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(resolver).nextStartedActivity).setup().get()
        tap(onboarding.window.decorView, "Skip")
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
    }

    fun <T> await(seconds: Int = 10, read: () -> T?): T {
        repeat(seconds * 40) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing happened")
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun tap(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }
}

/** The dashboard that signing in opens, after a tap on the bottom bar's fuel tab, once it shows [lands]. */
fun fuelTab(signedIn: android.content.Intent, lands: Int = R.id.nav_fuel_home): Pair<DashboardActivity, NavController> {
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, signedIn).setup().get()
    val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    dashboard.findViewById<View>(R.id.nav_fuel_home).performClick()
    DashboardPages.await { nav.currentDestination?.takeIf { it.id == lands } }
    return dashboard to nav
}
