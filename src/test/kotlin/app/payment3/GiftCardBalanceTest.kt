package app.payment3

import app.auth.UserStorage
import app.model2.AddGiftCardPaymentMethod
import app.ordering.BasketManager
import app.payment.p97.PaymentMethodRepository
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.OloApiClientNoHeaders
import com.seltatix.olosdk.Exception.OloException
import com.seltatix.olosdk.Services.ApiClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

// Job 20 against the backend stand-in: a gift card typed in is looked up through the open basket's
// gift-card billing scheme and comes back with its balance; a wrong PIN is refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftCardBalanceTest {
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun balanceOfAGiftCardOnTheOpenBasket() = runBlocking {
        OloApiClientNoHeaders().initialize(RuntimeEnvironment.getApplication(), "http://127.0.0.1:$port/olo", false)
        ApiClient.useAuth = false
        val opened = com.seltatix.olosdk.Services.BasketService.createBasket(1001, null)
        BasketManager.init(app.basket6.BasketService())
        BasketManager.getInstance().saveBasket(Basket().apply { basketId = opened.orderId })
        val repository = AppPaymentMethodsRepository(PaymentMethodRepository.create(HttpClient(OkHttp), object : UserStorage {}, "device-1"))

        val card = repository.fetchCardBalance(AddGiftCardPaymentMethod("6006491234567890", "1234", true, false))
        assertEquals(25.0, card.balance, 0.0)
        assertEquals("7890", card.suffix)

        val refused = runCatching { repository.fetchCardBalance(AddGiftCardPaymentMethod("6006491234567890", "9999", true, false)) }
        assertEquals("The card number or PIN is not valid", (refused.exceptionOrNull() as OloException).message)
    }
}
