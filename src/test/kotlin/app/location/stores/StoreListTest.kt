package app.location.stores

import android.os.Looper
import app.auth.UserStorage
import app.dashin.DrabeLioGateway
import app.drabelio.service.DrabeLioApi
import app.geo.area.SquareArea
import app.gson.GsonProvider
import app.location.model.LocationSearchSetup
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.PagesSetup
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.option.UserRepository
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Config
import app.store2.EmptyRequest
import app.store2.FavoriteStoreNumberRepository
import app.store2.StoreRepository
import com.seltatix.drabelio.feature.location.search.pages.PageType
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import delivery.GeoPoint
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import stubserver.StubServer
import user.UserState
import xf.AreaRequest

// Finding a store (job 21): the store list's view model searches the area around where the user
// is, through the store repository and the app's API client, and lists the stores the server
// finds there, nearest to the user first.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreListTest {
    private val port = StubServer.start(0)

    // A signed-out user with no favourite store.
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

    @Test
    fun storesAroundTheUserAreListedNearestFirst() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/drabelio/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build().create(DrabeLioApi::class.java)
        val stores = StoreRepository(DrabeLioGateway(api), object : FavoriteStoreNumberRepository {
            override fun getFavoriteStoreNumber() = ""
        }, signedOut, false)
        val config = P97Config(
            P97Config.HostInfo("127.0.0.1:$port", "p97", URLProtocol.HTTP), "key", "tenant", "Fuel", "P97Token",
            "LOYALTY_PAN", P97Config.AppInfo("app", "1.0", "client"), deviceId = "device-1", packageId = "p",
            os = "android", osVersion = "15"
        )
        val storage = object : UserStorage {}
        val guest = runBlocking { P97ApiClientFactory(storage, config, P97HeadersProvider(config)).createClient().fetchGuestToken() }
        val p97 = P97ApiClient(storage, config, P97HeadersProvider(config),
            HttpClient(OkHttp) { defaultRequest { header("Authorization", "Bearer ${guest.accessToken}") } })
        val viewModel = StorePagesViewModel(stores, stores, signedOut, app.carwash.FuelRepositoryImpl(p97.fuelStore(), p97.fuelClient()))

        viewModel.setupPages(LocationSearchSetup(PageType.ListPage, true), PagesSetup(LocationsPage(PageName.NearbyPage, EmptyRequest)),
            StorePagesViewModel.getDefaultPageSetupFactory())
        // The user stands just north of the Capitol store; the Nearby page searches 0.2 degrees around.
        val user = GeoPoint(39.70, -89.70)
        viewModel.updateUserLocation(user)
        viewModel.updatePage(LocationsPage(PageName.NearbyPage, AreaRequest(SquareArea(GeoPoint(39.90, -89.50), GeoPoint(39.50, -89.90)))))

        val listed = waitForPage(viewModel, PageName.NearbyPage)
        assertEquals(listOf("Capitol", "Lakeside", "Elm Street"), listed.map { it.store.name })
        assertEquals(user, listed.first().storeExtra.userLocation)
    }

    private fun waitForPage(viewModel: StorePagesViewModel, page: PageName): List<com.seltatix.drabelio.feature.location.search.pages.ListItem.StoreItem> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.getPageStoresData().value?.pagesData?.get(page)
            if (!items.isNullOrEmpty()) return items
            Thread.sleep(50)
        }
        throw AssertionError("no stores listed on $page")
    }
}
