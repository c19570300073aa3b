package app.inbox

import android.os.Looper
import app.auth3.DrabeLioConfig
import app.dashin.OffersRepository
import app.drabelio.service.DrabeLioApi
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.loyalty.LoyaltyOffersManager
import app.option.UserRepository
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import stubserver.StubServer
import user.UserState

// Inbox (job 47): the member's Marketing Cloud messages are listed from the server,
// marked read all at once, and a deleted one leaves the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboxViewModelTest {
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    private fun <T> settle(read: () -> T, until: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (until(value)) return value
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun messagesAreListedReadAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        SFMCSdk.configure(app, SFMCSdkModuleConfig.build {
            pushModuleConfig = MarketingCloudConfig.builder()
                .setMarketingCloudServerUrl("http://127.0.0.1:$port/marketing-cloud/").setInboxEnabled(true).build(app)
        })
        SFMCSdk.requestSdk { it.identity.setProfileId("u-1001") }
        val signedOut = object : UserRepository {
            override fun observeUser(): Observable<UserState> = Observable.just(UserState(null, null))
            override fun getCurrentAccount(): UserProfile? = null
            override fun isSignedIn() = false
            override fun signIn(trackingDetail: TypeRegistry?): UserProfile? = null
            override fun getSession(): UserProfile? = null
            override fun signOut() {}
            override fun register(trackingDetail: TypeRegistry?): UserProfile? = null
        }
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/drabelio/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(DrabeLioApi::class.java)
        val viewModel = InboxViewModel(LoyaltyOffersManager(app, signedOut,
            OffersRepository(api, DrabeLioConfig("", "client"), AuthAwareErrorMapper(app))))

        viewModel.refresh()
        val listed = settle({ viewModel.messages.value }) { it != null }!!
        assertEquals(setOf("msg-welcome", "msg-sam-points"), listed.map { it.id() }.toSet())
        assertTrue(listed.none { it.read() })

        viewModel.markAllRead()
        assertTrue(settle({ viewModel.messages.value!! }) { list -> list.all { it.read() } }.all { it.read() })

        viewModel.deleteMessage(listed.first { it.id() == "msg-welcome" })
        val left = settle({ viewModel.messages.value!! }) { it.size == 1 }
        assertEquals(listOf("You have 650 points"), left.map { it.subject() })
    }
}
