/*
 * Builds StoreDetailsViewModel by hand over a stub server, wiring a Retrofit DrabeLioApi, a store
 * repository, a P97 fuel client and a loyalty offers manager that all share one signed-out user
 * repository. Each test loads a store by number and polls the view model's LiveData through
 * waitFor, which drains the main looper between reads.
 */
package com.seltatix.apps.stock.views.store.detail

import android.os.Looper
import androidx.core.os.bundleOf
import app.auth.UserStorage
import app.auth3.DrabeLioConfig
import app.carwash.FuelRepositoryImpl
import app.dashin.DrabeLioGateway
import app.dashin.OffersRepository
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.loyalty.LoyaltyOffersManager
import app.nav.store.StoreDetailArgs
import app.option.UserRepository
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.store2.FavoriteStoreNumberRepository
import app.store2.StoreRepository
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import delivery.DeliveryModeType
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import stubserver.StubServer
import user.UserState

// Store details (job 22): the details view model finds the store by the number it is opened with,
// gives its opening hours for each way of ordering and the fuel prices of its station, with no
// member discount for a signed-out user; a store number the server doesn't know is reported.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started with 0 rather than the configured port. The port it returns is what both the
     * DrabeLio and the P97 hosts below point at, and each test instance gets its own server,
     * stopped in tearDown.
     */
    private val port = StubServer.start(0)

    /**
     * Every member answers as a signed-out user: observeUser emits one UserState holding two
     * nulls, and sign-in, register and the session all give null.
     */
    private val signedOut = object : UserRepository {
        override fun observeUser(): Observable<UserState> = Observable.just(UserState(null, null))
        override fun getCurrentAccount(): UserProfile? = null
        override fun isSignedIn() = false
        override fun signIn(trackingDetail: TypeRegistry?): UserProfile? = null
        override fun getSession(): UserProfile? = null
        override fun signOut() = Unit
        override fun register(trackingDetail: TypeRegistry?): UserProfile? = null
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * A fresh graph on each call, so the two tests share no repository or client state.
     */
    private fun viewModel(): StoreDetailsViewModel {
        val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client-7")
        // Retrofit requires its base URL to end in a slash, hence the one appended to the drabelio
        // host.
        val api = Retrofit.Builder().baseUrl(config.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build().create(DrabeLioApi::class.java)
        val stores = StoreRepository(DrabeLioGateway(api), object : FavoriteStoreNumberRepository {
            override fun getFavoriteStoreNumber() = ""
        }, signedOut, false)
        val p97Config = P97Config(
            P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
            "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
            os = "android", osVersion = "15"
        )
        val storage = object : UserStorage {}
        // The guest token is fetched synchronously first, through a factory-built client. It is
        // then sent as a bearer Authorization header on every request of the Ktor client that the
        // fuel calls use.
        val guest = runBlocking { P97ApiClientFactory(storage, p97Config, P97HeadersProvider(p97Config)).createClient().fetchGuestToken() }
        val p97 = P97ApiClient(storage, p97Config, P97HeadersProvider(p97Config),
            HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } })
        val loyalty = LoyaltyOffersManager(context, signedOut, OffersRepository(api, config, AuthAwareErrorMapper(context)))
        // signedOut and stores are each passed twice, filling two constructor parameters apiece.
        return StoreDetailsViewModel(signedOut, signedOut, stores, stores, FuelRepositoryImpl(p97.fuelStore(), p97.fuelClient()), loyalty)
    }

    @Test
    fun detailsShowTheStoresHoursAndFuelPrices() {
        val viewModel = viewModel()
        // Empty observers keep these LiveData active during the load, since LiveData built with
        // map or switchMap only updates while observed.
        viewModel.storeWithFavorite.observeForever { }
        viewModel.fuelInfo.observeForever { }
        // The arguments come from a bundle keyed "storeNumber", the same path navigation uses.
        // 1002 is a number the stub server knows.
        viewModel.loadStoreDetails(StoreDetailArgs.fromBundle(bundleOf("storeNumber" to "1002")))

        val hours = waitFor { viewModel.getScheduleItems().value }
        val pickup = hours.first { it.mode == DeliveryModeType.PICKUP }.storeSchedule as StoreSchedule
        assertEquals(8, pickup.schedule.size) // today and the seven days after
        assertTrue(pickup.isOpenNow)
        // The store has no dispatch hours, yet the dispatch item stays in the list with a null
        // schedule rather than being left out.
        assertNull(hours.first { it.mode == DeliveryModeType.DISPATCH }.storeSchedule)

        val store = waitFor { viewModel.getStore().value }
        assertEquals("Lakeside", store.name)
        assertEquals("(217) 555-0102", store.phone)
        val fuel = waitFor { viewModel.fuelInfo.value }
        // map keeps the order of fuelProducts, so both the prices and their order are checked.
        // fuelStore!! fails the test if no fuel store came back.
        assertEquals(listOf(3.049, 3.799), fuel.fuelStore!!.fuelProducts.map { it.cashPrice })
        // The third argument is the allowed delta, so 0.0 demands an exact zero discount.
        assertEquals(0.0, fuel.discount, 0.0)
    }

    @Test
    fun anUnknownStoreNumberIsReported() {
        val viewModel = viewModel()
        viewModel.loadStoreDetails(StoreDetailArgs.fromBundle(bundleOf("storeNumber" to "9999")))
        val error = waitFor { viewModel.getErrors().value }
        // Either failure state passes, so the test holds whichever one the view model reports for
        // an unknown number.
        assertTrue(error.value is StoreDetailUiState.CanNotFindStore || error.value is StoreDetailUiState.FailedToFindStore)
    }

    /**
     * Polls for at most ten seconds. Each round drains the main looper, returns the value once it
     * is non-null, and otherwise sleeps 50 ms, which comes to about 200 rounds. Past the deadline
     * it fails with an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Under Robolectric's paused looper, posted tasks such as LiveData postValue only run
            // when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing shown in time")
    }
}
