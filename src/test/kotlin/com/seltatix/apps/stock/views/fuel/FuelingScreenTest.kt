package com.seltatix.apps.stock.views.fuel

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.auth.UserStorage
import app.carwash.FuelRepositoryImpl
import app.carwash.FuelStatus
import app.carwash.FuelingOptionsSource
import app.model2.AddCreditCardPaymentMethod
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.payment3.AppPaymentMethodsRepository
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Job 39 on the fuelling screen, through the app's Application, DI component and graph, against the
// backend stand-in: for a pump authorised at the fuel partner, "done fueling" confirmed cancels the
// pump there and leaves the screen.
@RunWith(RobolectricTestRunner::class)
class FuelingScreenTest {
    private val port = StubServer.start(StubServer.configuredPort())

    @After
    fun tearDown() = StubServer.stop()

    private fun page(dashboard: androidx.fragment.app.FragmentActivity): Fragment =
        dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun doneFuelingConfirmedCancelsThePump() {
        val fuel = partnerRepository()
        val transaction = runBlocking { fuel.submitFuel(options(fuel, 3)) }
        val (dashboard, nav) = DashboardPages.open(R.id.nav_fuel_guest)
        nav.navigate(R.id.nav_fuel_instructions, FuelInstructionsDirections.toFuelConfirmation(transaction).arguments)
        DashboardPages.await { dashboard.findViewById<View>(R.id.washInstructionsCard) }

        DashboardPages.tap(dashboard.window.decorView, "I'm Done Fueling")
        val dialog = DashboardPages.await {
            page(dashboard).childFragmentManager.findFragmentByTag("ToolkitDialog") as DialogFragment?
        }
        DashboardPages.await { dialog.view }
        DashboardPages.tap(dialog.requireView(), "Yes, I'm Done")
        DashboardPages.await { nav.currentDestination?.takeIf { it.id == R.id.nav_fuel_guest } }
        assertEquals(FuelStatus.CANCELLED, runBlocking { fuel.getStatus(transaction) })
    }

    /** The fuel partner as a guest's wallet sees it, with one card saved. */
    private fun partnerRepository(): FuelRepositoryImpl {
        val storage = object : UserStorage {}
        val config = P97Config(
            P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
            "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
            os = "android", osVersion = "15"
        )
        val guest = runBlocking { P97ApiClientFactory(storage, config, P97HeadersProvider(config)).createClient().fetchGuestToken() }
        val p97 = P97ApiClient(storage, config, P97HeadersProvider(config),
            HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } })
        card = runBlocking {
            AppPaymentMethodsRepository(p97.creditCardStore())
                .addCreditCard(AddCreditCardPaymentMethod("5555555555554444", 6, 2031, "321", "30303", null), 33.7, -84.4, "kount-1")
        }
        return FuelRepositoryImpl(p97.fuelStore(), p97.fuelClient())
    }

    private var card = 0L

    private fun options(fuel: FuelRepositoryImpl, pump: Int) = FuelingOptionsSource(
        pump, false, null, null, null, card, null, "30303", "p97-1001", "kount-1", 33.7, -84.4
    )

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = DashboardPages.deviceId()
    }
}
