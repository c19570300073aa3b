/*
 * Signs a member in against StubServer over OTP, then drives LoyaltyOffersManager, RewardViewModel
 * and AgeVerificationRepository against it. signIn builds a Retrofit client whose interceptor
 * reads the mutable token field on every request. The OTP calls therefore carry an empty bearer,
 * and every later call carries the member's access token. The UserRepository object always reports
 * the same signed-in member, so points and offers come only from the server. settle and the looper
 * idling let main-thread work finish before state and events are checked.
 */
package app.loyalty

import org.robolectric.RuntimeEnvironment
import app.auth3.DrabeLioConfig
import app.dashin.OffersRepository
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.location2.TypeRegistry
import app.session.UserProfileExtra
import app.session.UserSession
import com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationRepository
import com.seltatix.apps.stock.views.auth.ageVerification.EaivRepositoryResult
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.libs.drabelio.api.models.EaivAddress
import com.seltatix.libs.drabelio.api.models.EaivAnswer
import com.seltatix.libs.drabelio.api.models.EaivAnswerSet
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import java.time.LocalDate
import app.option.UserRepository
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem
import com.seltatix.apps.stock.views.rewards.RewardFlowSource
import com.seltatix.apps.stock.views.rewards.RewardProgramEvent
import com.seltatix.apps.stock.views.rewards.RewardViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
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

// Rewards (job 42): the signed-in member's points and offers load from the backend stand-in;
// redeeming an offer spends points, adds a voucher and opens the reward detail, one the member can't
// afford is refused with the server's message, and returning the voucher gives the points back.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyOffersManagerTest {
    private val phone = "+12175550142"
    private var token = ""
    /**
     * StubServer.start(0) binds a free port while the object is built, before config and signIn
     * use it in URLs.
     */
    private val port = StubServer.start(0)

    private val member = UserSession(
        "u-1001", "Sam", "Rivera", "sam.rivera@example.com", phone, LocalDate.of(1988, 4, 12), false,
        UserProfileExtra(true, true, false, true, false, null, "1001", null, null, null, null)
    )

    /**
     * Every sign-in, register and session method returns the fixed member, and signOut does
     * nothing, so the manager always treats the member as signed in.
     */
    private val signedIn = object : UserRepository {
        override fun observeUser(): Observable<UserState> = Observable.just(UserState(member, null))
        override fun getCurrentAccount() = member
        override fun isSignedIn() = true
        override fun signIn(trackingDetail: TypeRegistry?) = member
        override fun getSession() = member
        override fun signOut() {}
        override fun register(trackingDetail: TypeRegistry?) = member
    }

    private lateinit var api: DrabeLioApi
    private val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client")

    private fun signIn(): Pair<LoyaltyOffersManager, OffersRepository> = runBlocking {
        // The header is built from the token field when each request is made, so assigning token
        // after verifyOtp changes the header on later calls without rebuilding the client.
        api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .baseUrl("http://127.0.0.1:$port/drabelio/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
        // The !! fails the test at once if the stub returns no session.
        val session = api.sendOtp(OTPRequest(phone)).session!!
        token = api.verifyOtp(VerifyOTPRequest(phone, session, StubServer.lastCodeSentTo(phone))).accessToken
        val context = RuntimeEnvironment.getApplication()
        val repository = OffersRepository(api, config, AuthAwareErrorMapper(context))
        // eaiv is only assigned here, so a test must call signIn before using it, or the lateinit
        // read throws.
        eaiv = AgeVerificationRepository(api, GsonProvider.gson)
        LoyaltyOffersManager(context, signedIn, repository) to repository
    }

    private lateinit var eaiv: AgeVerificationRepository

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms. It returns the first value
     * that passes until; otherwise it returns the last read unchecked, so the caller's assertion
     * shows what was seen.
     */
    private fun <T> settle(read: () -> T, until: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (until(it)) return it }
            Thread.sleep(20)
        }
        return read()
    }

    /**
     * Only the id matters for redeem here. The name repeats it, and every other field is empty,
     * zero or UNKNOWN.
     */
    private fun reward(id: String) = RedeemableRewardItem(
        id, id, "", "", "", 0, true, 0, OfferCategory.UNKNOWN, null, null, "", ""
    )

    @Test
    fun redeemingAndReturningAnOfferMovesPoints() {
        val manager = signIn().first
        // awaitState waits for the first loaded state, so the 650 points and three purchasable
        // offers come from the server.
        val start = runBlocking { manager.awaitState() }
        assertEquals(650, start.redeemablePoints)
        assertEquals(listOf("pur-coffee", "pur-wash", "pur-pizza"), start.purchasableOffers.map { it.id })

        val viewModel = RewardViewModel(api, manager, config)
        val events = mutableListOf<RewardProgramEvent>()
        // The collector is launched, and the looper idled, before the first redeem, so it is
        // collecting when the first event is emitted.
        viewModel.viewModelScope.launch { viewModel.purchaseResults.collect { events.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.redeem(reward("pur-coffee"), RewardFlowSource.DEFAULT)
        assertEquals("pur-coffee", (settle({ events.toList() }) { it.isNotEmpty() }.single() as RewardProgramEvent.NavigateToRewardDetail).reward.id)
        // 650 points less the coffee's cost leaves 450, and the purchased list now holds the one
        // voucher.
        assertEquals(450, manager.getStateValue().redeemablePoints)
        assertEquals("Free coffee", manager.getStateValue().purchasedOffers.single().name)

        // 1200 points can't be spent from 450: the server's refusal reaches the screen
        viewModel.redeem(reward("pur-pizza"), RewardFlowSource.DEFAULT)
        // Waits for a second event, which must be the error. The points stay at 450 because the
        // refused purchase spent nothing.
        val refused = settle({ events.toList() }) { it.size == 2 }.last() as RewardProgramEvent.ShowRedeemError
        assertTrue(refused.message, refused.message.contains("Not enough points"))
        assertEquals(450, manager.getStateValue().redeemablePoints)

        // The state is checked without settle, so returnOfferById has updated it by the time it
        // returns: back to 650 with no purchased offers.
        manager.returnOfferById("pur-coffee")
        assertEquals(650, manager.getStateValue().redeemablePoints)
        assertTrue(manager.getStateValue().purchasedOffers.isEmpty())
    }

    // 21+ offers (job 43): none until the member passes identity verification, then the P+ offer
    // leads the adult list; impressions are logged and an unknown activity type is refused.
    @Test
    fun adultOffersOnlyForVerifiedMembers() = runBlocking {
        val (manager, repository) = signIn()
        // Before identity verification the member gets no P+ offers.
        assertTrue(manager.awaitState().pPlusOffers.isEmpty())

        val start = EaivStartRequest("Sam", "Rivera", phone, "1988-04-12", null, listOf(EaivAddress("1 Main St", null, "Springfield", "IL", "62701")))
        val started = eaiv.startEaiv(start) as EaivRepositoryResult.Success
        // Pairs the questions in order with the answer texts and picks the choice whose text
        // matches. first throws if no choice matches, which fails the test.
        val answers = started.response.questionSet.questions.zip(listOf("Springfield", "1988")).map { (question, text) ->
            EaivAnswer(question.id, question.choices.first { it.text == text }.id)
        }
        // The submit result is not checked. The following state, with exactly one adult offer,
        // shows that verification passed.
        eaiv.submitEaiv(EaivSubmitRequest(started.response.conversationId, EaivAnswerSet(started.response.questionSet.id, answers)))

        val adult = manager.awaitState().pPlusOffers.map { it.toLoyaltyOffer() }
        assertEquals(1, adult.size)
        assertTrue(adult.single().isFor21Plus())
        // An IMPRESSION event is accepted, while a SHARE event for the same tracking id must
        // throw.
        repository.sendAltriaEvent(AltriaEventRequest("trk-21-1", "IMPRESSION", "2026-12-15T10:00:00Z"))
        try {
            repository.sendAltriaEvent(AltriaEventRequest("trk-21-1", "SHARE", "2026-12-15T10:00:00Z"))
            fail("only impressions and clicks are logged")
        } catch (expected: Exception) {
        }
    }
}
