package app.carwash

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.auth.UserStorage
import app.fuel.FuelSuccessResult
import app.fuel.FuelingStatusViewModel
import app.model2.AddCreditCardPaymentMethod
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.payment3.AppPaymentMethodsRepository
import com.seltatix.drabelio.sdk.p97.P97200Exception
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import criteria.StoreIdCriteria
import delivery.FetchPolicy
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

// Jobs 36, 38 and 39 against the backend stand-in: a guest token, the station's pumps and washes,
// a pump authorised with a wallet card and a wash, its status polled to the end and its receipt
// with the wash code; a second pump cancelled from the fuelling screen's view model; a pump that
// does not exist refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayAtPumpTest {
    private val port = StubServer.start(0)
    private val storage = object : UserStorage {}
    private val config = P97Config(
        P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
        "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
        os = "android", osVersion = "15"
    )

    @After
    fun tearDown() = StubServer.stop()

    private fun options(pump: Int, card: Long, wash: String?) = FuelingOptionsSource(
        pump, false, null, wash, null, card, null, "30303", "p97-1001", "kount-1", 33.7, -84.4
    )

    @Test
    fun guestAuthorisesAPumpFollowsItAndGetsTheReceipt() = runBlocking {
        val guest = P97ApiClientFactory(storage, config, P97HeadersProvider(config)).createClient().fetchGuestToken()
        assertTrue(guest.accessToken.isNotEmpty())
        val p97 = P97ApiClient(storage, config, P97HeadersProvider(config),
            HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } })
        val card = AppPaymentMethodsRepository(p97.creditCardStore())
            .addCreditCard(AddCreditCardPaymentMethod("5555555555554444", 6, 2031, "321", "30303", null), 33.7, -84.4, "kount-1")
        val fuel = FuelRepositoryImpl(p97.fuelStore(), p97.fuelClient())

        val store = fuel.getFuelStore(StoreIdCriteria("p97-1001"), FetchPolicy.ORIGINAL)!!
        assertTrue(store.isOutsidePaymentReady)
        assertEquals(8, store.fuelingPoints.size)
        assertEquals(listOf("W-BASIC", "W-ULTIMATE"), store.carWashProducts.map { it.productId })
        assertEquals(store, fuel.getFuelStore(StoreIdCriteria("p97-1001"), FetchPolicy.CACHE))

        val tx = fuel.submitFuel(options(2, card, "W-BASIC"))
        val seen = generateSequence { runBlocking { fuel.getStatus(tx) } }.take(3).toList()
        assertEquals(listOf(FuelStatus.UNKNOWN, FuelStatus.UNKNOWN, FuelStatus.FINISHED), seen)
        val receipt = fuel.getTransaction(tx)
        assertEquals("1001", receipt.storeNumber)
        assertEquals(8.0, receipt.carWash!!.unitPrice, 0.0)
        assertEquals(8, receipt.carWash!!.code.length)

        val other = fuel.submitFuel(options(3, card, null))
        val fuelling = FuelingStatusViewModel(fuel, SavedStateHandle(mapOf("transactionId" to other, "hasWash" to false)))
        // The view model polls the status once at once; the user verifies after that first poll
        // (a cancelled pump seen by a poll is reported as a timeout).
        Thread.sleep(1500)
        fuelling.verifyPayment()
        val done = (1..200).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idle()
            fuelling.completedEvent.value?.value.also { if (it == null) Thread.sleep(25) }
        }
        assertEquals(FuelSuccessResult(other), done)
        assertEquals(FuelStatus.CANCELLED, fuel.getStatus(other))
        assertNull(fuel.getTransaction(other).carWash)

        val refused = runCatching { fuel.submitFuel(options(99, card, null)) }.exceptionOrNull()
        assertEquals("invalid_pump", (refused as P97200Exception).key)
    }
}
