package app.basket2

import android.os.Looper
import android.provider.Settings
import app.auth3.AuthInterceptor
import app.auth3.AuthorizationHeaderProvider
import app.auth3.ClientIdHeaderProvider
import app.auth3.DrabeLioConfig
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.basket3.PercentTipData
import app.dashin.CheckoutService
import app.date.PaymentMethod
import app.date.PaymentRepository
import app.device.AppInfo
import app.device.DeviceInfo
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import app.ordering.BasketManager
import app.ordering.FavoritesManager
import app.p97.P97Config
import app.session.UserSessionManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.OloApiClientNoHeaders
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.apps.stock.views.order.basket.ProductEvent
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestUser
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import com.seltatix.olosdk.Services.RestaurantService
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

// The basket screen's model in the app's own Application (jobs 27, 28, 30, 31): lines show the
// ordering service's totals, the quantity buttons change them, the last unit asks before it goes,
// checkout validates the basket and asks for a time once, a percent tip is added to the total,
// the guest's order is placed for that total.
@RunWith(RobolectricTestRunner::class)
class BasketViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val port = StubServer.start(0)

    @After
    fun tearDown() {
        // The recent-orders cache lives for the whole test run; leave it empty for the next test.
        FavoritesManager.getInstance().clearOrders()
        StubServer.stop()
    }

    private fun awaitMain(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    // The app's checkout service, on the stand-in's port; a guest has no saved cards to list.
    private fun checkoutService(): CheckoutService {
        val events = TokenEventManager()
        val tokens = TokenManager(SecureTokenStore(context, AeadConfig.register().let {
            KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
        }), events)
        val p97 = P97Config(
            P97Config.HostInfo("127.0.0.1:$port", ""), "key", "tenant", "Stock order", "p97", "pan",
            P97Config.AppInfo("App", "3.1.0", "client-7"), deviceId = "device-1", packageId = "com.example", os = "android", osVersion = "14"
        )
        val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client-7")
        val punchh = PunchhConfig(
            baseUrl = HttpUrl.Builder().scheme("http").host("127.0.0.1").port(port).build(), deviceId = "device-1",
            userAgentInfo = UserAgentInfo.build(DeviceInfo(manufacturer = "M", model = "X", osVersion = "14", screenDensity = "2.0"), AppInfo("App", "3.1.0", "1090"))
        )
        val interceptor = AuthInterceptor(
            UserAgentHeaderProvider(punchh), DeviceIdHeaderProvider(punchh), AuthorizationHeaderProvider(tokens),
            ClientIdHeaderProvider(config), P97HeadersProvider(p97)
        )
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .baseUrl(config.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build().create(DrabeLioApi::class.java)
        return CheckoutService(p97, api, UserSessionManager(context, tokens, events), tokens, AuthAwareErrorMapper(context))
    }

    private val noSavedCards = object : PaymentRepository {
        override suspend fun getPaymentMethods(): List<PaymentMethod> = emptyList()
        override suspend fun delete(paymentMethod: PaymentMethod) = Unit
        override suspend fun addCreditCard(paymentMethod: PaymentMethod, lat: Double, lon: Double, sessionId: String): Long = -1
    }

    @Test
    fun basketToPlacedGuestOrder() {
        OloApiClientNoHeaders.getInstance.initialize(context, "http://127.0.0.1:$port/olo", false)
        val store = RestaurantService.getRestaurantById(1001).toStore()
        BasketManager.getInstance().setBasket(
            com.seltatix.olosdk.Services.BasketService.createBasket(store.storeOrderId, null).toBasket(store, null)
        )
        val model = BasketViewModel(checkoutService(), noSavedCards)
        val steps = mutableListOf<CheckoutStep>()
        model.errorEvents.observeForever { it.getContentIfNotHandled()?.let(steps::add) }

        model.postBasketChange(ProductEvent.Add(Product().apply { productId = 2002 }))
        awaitMain { model.basketLiveData.value?.basket?.products?.size == 1 }
        model.postBasketChange(ProductEvent.Increase(model.currentBasket!!.products.single()))
        awaitMain { model.basketLiveData.value?.basket?.products?.single()?.quantity == 2 }
        val basket = model.basketLiveData.value!!.basket
        assertEquals(2.58, basket.subtotal, 0.001)
        assertEquals(basket.subtotal + basket.salesTax, basket.total, 0.001)
        assertTrue(model.basketLiveData.value!!.canProceedToCheckout)

        model.postBasketChange(ProductEvent.Decrease(basket.products.single()))
        awaitMain { model.currentBasket!!.products.single().quantity == 1 }
        model.postBasketChange(ProductEvent.Decrease(model.currentBasket!!.products.single()))
        awaitMain { steps.lastOrNull() is RemoveProduct }
        assertEquals(1, model.currentBasket!!.products.size)
        model.postBasketChange(ProductEvent.Increase(model.currentBasket!!.products.single()))
        awaitMain { model.currentBasket!!.products.single().quantity == 2 }

        model.checkoutAction()
        awaitMain { steps.lastOrNull() === RedeemRewardState.INSTANCE }
        model.setBasketTime(null)
        awaitMain { steps.lastOrNull() is ProceedToCheckout }
        model.checkoutAction()
        awaitMain { steps.size == 4 && steps.last() is ProceedToCheckout }

        model.selectTip2(PercentTipData(20))
        awaitMain { model.currentBasket!!.tip == 0.52 }
        val tipped = model.currentBasket!!
        assertEquals(tipped.subtotal + tipped.salesTax + 0.52, tipped.total, 0.001)

        model.loadPayments()
        awaitMain { model.paymentsLiveData.value?.paymentMethods == listOf(PayInStoreBasketPaymentMethod(isSelected = true)) }
        model.submitGooglePayOrder("2175550100", CheckoutGuestUser("Ann", "Lee", "ann@example.com", "2175550100"), null)
        awaitMain { steps.lastOrNull() is ProceedToConfirmation }
        val confirmation = steps.last() as ProceedToConfirmation
        assertEquals(tipped.total, confirmation.recentOrder.total, 0.001)
        assertEquals(store.id, confirmation.store.id)
        assertNull(BasketManager.getInstance().currentBasket())
        assertFalse(model.hasBasket())

    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
