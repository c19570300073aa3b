/*
 * Runs CheckoutService against StubServer with the app's real header stack, a Tink-encrypted
 * TokenManager and the BasketManager singleton. Field initialisers run in declaration order before
 * init, so the port exists before any URL or the p97 host is built. init then empties the tokens
 * and sets up OloApiClientNoHeaders, DatabaseManager and BasketManager. Each order first builds a
 * basket through BasketManager and then calls a submit method that takes no basket, after which
 * the test checks the manager's current basket.
 */
package app.dashin

import com.seltatix.apps.stock.OloApiClientNoHeaders
import app.auth3.AuthInterceptor
import app.auth3.AuthorizationHeaderProvider
import app.auth3.ClientIdHeaderProvider
import app.auth3.DrabeLioConfig
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.basket6.BasketService
import app.common.DatabaseManager
import app.device.AppInfo
import app.device.DeviceInfo
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import app.ordering.BasketManager
import app.p97.P97Config
import app.session.UserSessionManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import com.seltatix.olosdk.Services.RestaurantService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

// Placing the order (job 31): the current basket is submitted as a guest with contact details or
// as a signed-in member with the Olo token, paid for its own total; a placed basket is cleared and
// a refused one is kept.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * StubServer.start(0) returns the port it bound, and every URL below embeds it.
     */
    private val port = StubServer.start(0)
    private val events = TokenEventManager()
    /**
     * The let runs AeadConfig.register() inside this initialiser, before the keyset is generated.
     */
    private val tokens = TokenManager(SecureTokenStore(context, AeadConfig.register().let {
        KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
    }), events)
    private val p97 = P97Config(
        P97Config.HostInfo("127.0.0.1:$port", ""), "key", "tenant", "Stock order", "p97", "pan",
        P97Config.AppInfo("App", "3.1.0", "client-7"), deviceId = "device-1", packageId = "com.example", os = "android", osVersion = "14"
    )
    /**
     * This client has the interceptor but no TokenRefreshAuthenticator, so a 401 is not followed
     * by a token refresh here.
     */
    private val api: DrabeLioApi = run {
        val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client-7")
        val punchh = PunchhConfig(
            baseUrl = okhttp3.HttpUrl.Builder().scheme("http").host("127.0.0.1").port(port).build(), deviceId = "device-1",
            userAgentInfo = UserAgentInfo.build(DeviceInfo(manufacturer = "M", model = "X", osVersion = "14", screenDensity = "2.0"), AppInfo("App", "3.1.0", "1090"))
        )
        val interceptor = AuthInterceptor(
            UserAgentHeaderProvider(punchh), DeviceIdHeaderProvider(punchh), AuthorizationHeaderProvider(tokens),
            ClientIdHeaderProvider(config), P97HeadersProvider(p97)
        )
        Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .baseUrl(config.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build().create(DrabeLioApi::class.java)
    }
    /**
     * The same tokens and events are passed to UserSessionManager, so the session manager and
     * CheckoutService see one token store.
     */
    private val service = CheckoutService(p97, api, UserSessionManager(context, tokens, events), tokens, AuthAwareErrorMapper(context))

    /**
     * init runs after every field above is set. The client, database and BasketManager must be
     * initialised before basketWithHashBrowns uses them.
     */
    init {
        runBlocking { tokens.clearTokens() }
        OloApiClientNoHeaders.getInstance.initialize(context, "http://127.0.0.1:$port/olo", false)
        DatabaseManager.init(context, "")
        BasketManager.init(BasketService())
    }

    @After
    fun tearDown() = StubServer.stop()

    // A basket at store 1001 holding two hash browns (1.29 each), as the menu would add them.
    private fun basketWithHashBrowns(authToken: String?): Basket {
        // The basket is created on the server for the store's storeOrderId, and a null authToken
        // gives a guest basket.
        val store = RestaurantService.getRestaurantById(1001).toStore()
        val manager = BasketManager.getInstance()
        manager.setBasket(com.seltatix.olosdk.Services.BasketService.createBasket(store.storeOrderId, authToken).toBasket(store, null))
        // Adds quantity 2 of product 2002, so the subtotal is 2 × 1.29 = 2.58.
        manager.addItem(Product().apply { productId = 2002 }, 2, emptyList<Any>(), "")
        return manager.currentBasket()
    }

    @Test
    fun guestAndMemberOrdersArePlacedForTheBasketTotal() {
        val guestBasket = basketWithHashBrowns(null)
        assertEquals(2.58, guestBasket.subtotal, 0.001)
        // The malformed address must make submitGuestOrder throw, and the basket must still be
        // there afterwards for the retry with a valid address.
        try {
            service.submitGuestOrder(firstName = "Ann", lastName = "Lee", emailAddress = "ann-at-example", contactNumber = "2175550100", kountSessionId = "k-1")
            fail("an order with a malformed e-mail address must be refused")
        } catch (expected: Exception) {
            assertNotNull(BasketManager.getInstance().currentBasket())
        }
        val guestOrder = service.submitGuestOrder(firstName = "Ann", lastName = "Lee", emailAddress = "ann@example.com", contactNumber = "2175550100", kountSessionId = "k-1")
        // The total is read from the basket captured before submitting, because the manager's
        // current basket is null once the order is placed.
        assertEquals(guestBasket.total, guestOrder.total, 0.001)
        assertNull(BasketManager.getInstance().currentBasket())

        // Member sign-in uses OTP: sendOtp returns a session, StubServer reports the code it
        // issued, and the verifyOtp response is saved so that getOloToken has a token to return.
        val session = runBlocking { api.sendOtp(OTPRequest("+12175550142")) }.session!!
        val code = StubServer.lastCodeSentTo("+12175550142")
        runBlocking { tokens.saveUserResponse(api.verifyOtp(VerifyOTPRequest("+12175550142", session, code))) }
        // This basket is created with the member's token, and submitMemberOrder then places it
        // without contact details.
        val memberBasket = basketWithHashBrowns(runBlocking { tokens.getOloToken() })
        val memberOrder = service.submitMemberOrder(kountSessionId = "k-2")
        assertEquals(memberBasket.total, memberOrder.total, 0.001)
        // The two orders must get different ids.
        assertTrue(memberOrder.id != guestOrder.id)
        assertNull(BasketManager.getInstance().currentBasket())
    }
}
