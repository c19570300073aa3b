/*
 * Drives the add-card form and the payment-method list against StubServer on the port it returned.
 * A guest token is fetched first, and every request from the card store then carries it as a
 * bearer header. The form and the list share one repository, so the card the form submits is the
 * one the list shows and then deletes. Results that arrive later are read through await, which
 * pumps the main looper between polls. The malformed-expiry step must come before the valid one,
 * because it checks that no points data exists yet.
 */
package app.payment3

import android.location.Location
import android.os.Looper
import app.auth.UserStorage
import app.date.CreditCardMethod
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.payment2.CardPaymentViewModel
import app.payment2.ValidationError
import app.paymentmethods.StringIds
import app.repository.AccountService
import app.session2.SessionIdProvider
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

// Job 19 against the backend stand-in: a guest's wallet takes a card typed into the add-card form
// (encrypted with the wallet's public key, Kount session through its stand-in), lists it, and
// drops it from the list's row menu; a malformed expiry is refused before anything is sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletCardsTest {
    /**
     * Field initialisers run once per test instance, so the server is started for each test and
     * stopped again in tearDown.
     */
    private val port = StubServer.start(0)
    private val storage = object : UserStorage {}
    private val config = P97Config(
        P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
        "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
        os = "android", osVersion = "15"
    )
    /**
     * Every AccountService call made through this proxy returns null, so the form has no current
     * account to draw on.
     */
    private val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountService::class.java)) { _, _, _ -> null } as AccountService

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Polls up to 200 times, 25 ms apart, idling the main looper before each read so that posted
     * LiveData updates land. It returns the first non-null read, or null on timeout, which the
     * callers' !! turns into a failure.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun addListAndDeleteACard() {
        // The guest token comes from a client built by the factory, while the card store below
        // uses a separate Ktor client whose default request adds that token as a bearer header.
        val guest = runBlocking { P97ApiClientFactory(storage, config, P97HeadersProvider(config)).createClient().fetchGuestToken() }
        val client = HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } }
        val repository = AppPaymentMethodsRepository(P97ApiClient(storage, config, P97HeadersProvider(config), client).creditCardStore())
        // Configured before the form is built, so it is in place before any card is submitted.
        SessionIdProvider.configureKount(RuntimeEnvironment.getApplication(), 1, false)

        val form = CardPaymentViewModel(noAccount, repository)
        form.setLocation(Location("test").apply { latitude = 33.7; longitude = -84.4 })
        form.updateCard("4111 1111 1111 1111", "30303", "13/30", "123")
        // Month 13 does not exist, so the only error expected is an expiry error with the
        // invalid-expiry code. The cast fails the test if an error of any other type appears.
        assertEquals(listOf(StringIds.expiryInvalid), await { form.validationErrors.value?.map { (it as ValidationError.ExpiryError).errorCode } })
        assertNull(form.pointsData.value)

        // The same card with a real month; pointsData turning positive is the signal that the
        // submission went through.
        form.updateCard("4111 1111 1111 1111", "30303", "12/30", "123")
        assertTrue(await { form.pointsData.value }!! > 0)

        val list = PaymentRepositoryDelegate(repository)
        list.refreshMethods()
        val card = await { list.methods.value?.takeIf { it.isNotEmpty() } }!!.single() as CreditCardMethod
        assertEquals("1111", card.lastFourDigits)
        // The expiry "12/30" is kept as the last day of that month, so December 2030 becomes
        // 2030-12-31.
        assertEquals(LocalDate.of(2030, 12, 31), card.expiryDate)

        // Selecting the card from this list removes it, as the next two checks show: the list
        // empties and the repository itself reports no methods.
        list.selectMethod(card)
        assertEquals(0, await { list.methods.value?.takeIf { it.isEmpty() } }!!.size)
        assertEquals(0, runBlocking { repository.getPaymentMethods() }.size)
    }
}
