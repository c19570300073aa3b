package com.seltatix.apps.stock.views.fuel

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.UserStorage
import app.carwash.FuelRepositoryImpl
import app.carwash.FuelingOptionsSource
import app.model2.AddCreditCardPaymentMethod
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.payment3.AppPaymentMethodsRepository
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import kotlinx.coroutines.runBlocking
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
        com.seltatix.apps.stock.TestProcess.fresh()
    }

    /**
     * Launcher -> onboarding skipped -> the dashboard, then a tap on the bottom bar's tab for the
     * given page (the fuel tab leads a guest to the guest fuel page).
     */
    fun open(page: Int): Pair<DashboardActivity, NavController> {
        val dashboard = fromLauncher()
        val nav = (dashboard.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        dashboard.findViewById<View>(if (page == R.id.nav_fuel_guest) R.id.fuel_navigation else page).performClick()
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
    dashboard.findViewById<View>(R.id.fuel_navigation).performClick()
    DashboardPages.await { nav.currentDestination?.takeIf { it.id == lands } }
    return dashboard to nav
}

/** The fuel partner as a guest's wallet sees it, with one card saved: its repository and the card. */
fun fuelPartner(port: Int): Pair<FuelRepositoryImpl, Long> {
    val storage = object : UserStorage {}
    val config = P97Config(
        P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
        "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
        os = "android", osVersion = "15"
    )
    val guest = runBlocking { P97ApiClientFactory(storage, config, P97HeadersProvider(config)).createClient().fetchGuestToken() }
    val p97 = P97ApiClient(storage, config, P97HeadersProvider(config),
        HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } })
    val card = runBlocking {
        AppPaymentMethodsRepository(p97.creditCardStore())
            .addCreditCard(AddCreditCardPaymentMethod("5555555555554444", 6, 2031, "321", "30303", null), 33.7, -84.4, "kount-1")
    }
    return FuelRepositoryImpl(p97.fuelStore(), p97.fuelClient()) to card
}

/** A guest's pump at Elm Street, paid with [card]. */
fun guestPump(pump: Int, card: Long) = FuelingOptionsSource(
    pump, false, null, null, null, card, null, "30303", "p97-1001", "kount-1", 33.7, -84.4
)
