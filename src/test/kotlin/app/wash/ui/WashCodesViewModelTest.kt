/*
 * Signs a member in by phone OTP against StubServer, then checks that a wash code bought through
 * WashManager appears in WashCodesViewModel's active list with its expiry year. The Retrofit
 * client reads the mutable token field on every request, so calls before sign-in carry an empty
 * bearer and later calls carry the verified token. The view model and the direct purchase share
 * one WashManager. Every LiveData read goes through settle, which pumps the main looper until a
 * value appears.
 */
package app.wash.ui

import android.os.Looper
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.dashin.WashStoreGateway
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.repository.AccountService
import app.resources2.LocationType
import app.resources2.WashManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import stubserver.StubServer

// Car wash codes (job 41): a member with no codes buys a tunnel wash code at the pump, and the wash
// codes screen's view model lists it as active with its expiry.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WashCodesViewModelTest {
    private val phone = "+12175550142"
    /**
     * Stays empty until verifyOtp returns; the interceptor reads it on each request, not once when
     * the client is built.
     */
    private var token = ""
    private val port = StubServer.start(0)

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun boughtCodeIsListed() {
        // The converter uses the app's shared Gson instance, so replies are parsed as they are in
        // the app.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .baseUrl("http://127.0.0.1:$port/drabelio/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
        runBlocking {
            // sendOtp returns the session that verifyOtp must send back, together with the code
            // StubServer recorded for this phone.
            val session = api.sendOtp(OTPRequest(phone)).session!!
            token = api.verifyOtp(VerifyOTPRequest(phone, session, StubServer.lastCodeSentTo(phone))).accessToken
        }
        val aead = AeadConfig.register().let { KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead::class.java) }
        // Answers only isSignedIn with true; every profile lookup returns null.
        val signedIn = object : AccountService {
            override fun getCurrentAccount(): UserProfile? = null
            override fun isSignedIn() = true
            override fun signIn(trackingDetail: TypeRegistry?): UserProfile? = null
            override fun getSession(): UserProfile? = null
            override fun signOut() {}
            override fun register(trackingDetail: TypeRegistry?): UserProfile? = null
        }
        // The TokenManager gets a SecureTokenStore under a freshly generated key, so it starts
        // with no stored tokens.
        val washManager = WashManager(WashStoreGateway(api), signedIn,
            TokenManager(SecureTokenStore(RuntimeEnvironment.getApplication(), aead), TokenEventManager()))
        val viewModel = WashCodesViewModel(washManager)

        viewModel.fetchWashCodes()
        // The member has no codes yet, so both the active and the inactive lists are empty.
        val none = settle { viewModel.washCodes.value }!!
        assertTrue(none.activeCodes.isEmpty() && none.inActiveCodes.isEmpty())

        // The expiry string carries an explicit +0000 offset, and the purchase returns the updated
        // code lists directly.
        val bought = runBlocking { washManager.submitWashStoreCode("WX-4471", "2027-01-31T12:00:00.000+0000", LocationType.TUNNEL) }
        assertEquals(listOf("WX-4471"), bought.activeCodes.map { it.code })

        viewModel.fetchWashCodes()
        // The takeIf skips the still-empty value from the first fetch until the second fetch
        // delivers the bought code.
        val listed = settle { viewModel.washCodes.value?.takeIf { it.activeCodes.isNotEmpty() } }!!
        assertEquals("WX-4471", listed.activeCodes.single().code)
        assertEquals(2027, listed.activeCodes.single().expiryDate!!.year)
        // loading has returned to false once the fetch has delivered its result.
        assertEquals(false, viewModel.loading.value)
    }

    /**
     * Same polling as elsewhere: 200 tries, 20 ms apart. After the loop it reads once more instead
     * of returning null.
     */
    private fun <T> settle(read: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return read()
    }
}
