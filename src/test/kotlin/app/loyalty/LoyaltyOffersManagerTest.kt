package app.loyalty

import org.robolectric.RuntimeEnvironment
import app.auth3.DrabeLioConfig
import app.dashin.OffersRepository
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.option.UserRepository
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import stubserver.StubServer
import user.UserState

// Rewards store (job 42): the signed-in member's points and offers load from the backend stand-in;
// buying an offer spends points and adds a voucher, one the member can't afford is refused, and
// returning the voucher gives the points back.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyOffersManagerTest {
    private val phone = "+12175550142"
    private var token = ""
    private val port = StubServer.start(0)

    private val member = object : UserProfile {
        override fun getFirstName() = "Sam"
        override fun getLastName() = "Rivera"
        override fun getEmailAddress() = "sam.rivera@example.com"
        override fun getContactNumber() = phone
        override fun getUserId() = "u-1001"
        override fun getPushNotificationSubscription() = true
    }

    private val signedIn = object : UserRepository {
        override fun observeUser(): Observable<UserState> = Observable.just(UserState(member, null))
        override fun getCurrentAccount() = member
        override fun isSignedIn() = true
        override fun signIn(trackingDetail: TypeRegistry?) = member
        override fun getSession() = member
        override fun signOut() {}
        override fun register(trackingDetail: TypeRegistry?) = member
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun buyingAndReturningAnOfferMovesPoints() = runBlocking {
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .baseUrl("http://127.0.0.1:$port/drabelio/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
        val session = api.sendOtp(OTPRequest(phone)).session!!
        token = api.verifyOtp(VerifyOTPRequest(phone, session, StubServer.lastCodeSentTo(phone))).accessToken
        val context = RuntimeEnvironment.getApplication()
        val manager = LoyaltyOffersManager(
            context, signedIn,
            OffersRepository(api, DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client"), AuthAwareErrorMapper(context))
        )

        val start = manager.awaitState()
        assertEquals(650, start.redeemablePoints)
        assertEquals(listOf("pur-coffee", "pur-wash", "pur-pizza"), start.purchasableOffers.map { it.id })

        manager.activateOffer("pur-coffee")
        val bought = manager.getStateValue()
        assertEquals(450, bought.redeemablePoints)
        val voucher = bought.purchasedOffers.single()
        assertEquals("Free coffee", voucher.name)

        try {
            manager.activateOffer("pur-pizza")
            fail("1200 points can't be spent from 450")
        } catch (expected: Exception) {
            assertEquals(450, manager.getStateValue().redeemablePoints)
        }

        manager.returnOfferById("pur-coffee")
        assertEquals(650, manager.getStateValue().redeemablePoints)
        assertTrue(manager.getStateValue().purchasedOffers.isEmpty())
    }
}
