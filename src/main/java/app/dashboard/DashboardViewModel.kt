/*
 * Holds the dashboard screen's state: the signed-in user, a CMS promo, a product list for the
 * chosen store, and loyalty points and offers, published as LiveData and StateFlow. Construction
 * subscribes to the user stream. Each distinct user value reloads the promo and then either starts
 * observing loyalty state or clears all loyalty output. applyLoyaltyState turns loyalty state into
 * points, a gap to the next reward threshold, a redeemable count and mapped offers. The screen
 * must call loadSelectedStore to fill the product list, which prefers the basket's store over the
 * profile's favorite store. Work runs on Dispatchers.IO and in Rx callbacks, so LiveData is
 * written with postValue.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.libs.drabelio.api.models.DashboardPromoItem
import com.seltatix.libs.drabelio.api.models.DisplayCategory
import com.seltatix.libs.drabelio.api.models.PARCardMarketingContent
import com.seltatix.libs.drabelio.api.models.PurchasableEarningMechanism
import com.seltatix.libs.drabelio.api.models.PurchasableOffer
import com.seltatix.DrabeLioCoreSDK.Utils.CalorieFormatter
import com.seltatix.apps.stock.utils.isAvailableAt
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

import app.ordering.BasketManager
import app.ordering.FavoritesManager
import app.ordering.MenuManager
import app.session.UserSession
import app.location.stores.isOrderable
import app.dashin.CmsRepository
import app.dashin.UserAccountRepository
import app.option.Option
import app.option.UserRepository
import app.option.StoreDataSource
import delivery.FetchPolicy
import app.store2.StoreByIdRequest
import app.loyalty.LoyaltyOffersManager
import app.loyalty.AppLoyaltyState
import app.loyalty.filterByAgeRestriction
import app.loyalty.filterItemsByAgeRestriction
import app.util.StoreScheduleRepository
import db.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import rx.Subscription
import timber.log.Timber
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class DashboardViewModel(
    private val cmsRepository: CmsRepository,
    private val userRepository: UserRepository,
    private val drabeLioUserRepository: UserAccountRepository,
    private val storeRepository: StoreDataSource,
    private val storeScheduleRepository: StoreScheduleRepository,
    private val appLoyaltyRepository: LoyaltyOffersManager
) : ViewModel() {
    /**
     * Some holds the current user and None means signed out; a value is posted once for each
     * distinct emission of the user stream.
     */
    private val userStateLive = MutableLiveData<Option>()
    val userState: LiveData<Option> get() = userStateLive

    private val userStateInternal = MutableLiveData<HomeScreenPromoData?>()
    val userStateView: LiveData<HomeScreenPromoData?> get() = userStateInternal

    private val storeListInternal = MutableLiveData<List<Product>>()
    val productsLive: LiveData<List<Product>> get() = storeListInternal
    /**
     * The last promo built by loadDashboardPromo; its error path posts a placeholder but leaves
     * this field unchanged.
     */
    var promo: HomeScreenPromoData? = null

    /**
     * Null while no loyalty state applies (signed out or state undefined), which keeps it distinct
     * from zero points.
     */
    private val pointsInternal = MutableLiveData<Int?>()
    val pointsView: LiveData<Int?> get() = pointsInternal

    private val pointsToNextTierInternal = MutableLiveData<Int?>()
    val pointsToNextTierView: LiveData<Int?> get() = pointsToNextTierInternal

    /**
     * Number of purchasable offers whose cost is within the current points.
     */
    private val countInternal = MutableLiveData<Int>(0)
    val countView: LiveData<Int> get() = countInternal

    private val offersInternal = MutableLiveData<List<PurchasableOffer>>(emptyList())
    val offersView: LiveData<List<PurchasableOffer>> get() = offersInternal

    /**
     * offerStateFlow carries the visible offers and mergedOffersStateFlow the hidden ones; both
     * are written directly from loyalty callbacks and cleared by resetState.
     */
    private val offerStateFlow = MutableStateFlow<List<AppLoyaltyOffer>>(emptyList())
    private val mergedOffersStateFlow = MutableStateFlow<List<AppLoyaltyOffer>>(emptyList())
    val offersFlow: StateFlow<List<AppLoyaltyOffer>> =
        offerStateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Visible and hidden offers are joined and ordered by rank, and a null rank sorts last through
     * Int.MAX_VALUE. The sort is stable, so on equal ranks the visible offers stay ahead of the
     * hidden ones. Eager sharing starts collecting as soon as the view model is built.
     */
    val mergedOffersFlow: StateFlow<List<AppLoyaltyOffer>> =
        combine(offerStateFlow, mergedOffersStateFlow) { exclusive, merged ->
            (exclusive + merged).sortedWith(compareBy { it.rank ?: Int.MAX_VALUE })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val loadingInternal = MutableLiveData(false)
    val loadingView: LiveData<Boolean> get() = loadingInternal

    private var userSubscription: Subscription? = null
    private var loyaltySubscription: Subscription? = null

    /**
     * One-shot refresh flag shared by requestRefresh and consumeRefreshRequest; being atomic,
     * callers on different threads see one consistent value.
     */
    private val refreshRequested = AtomicBoolean(false)

    init {
        // Refresh the session in the background when the user is signed in
        viewModelScope.launch(Dispatchers.IO) {
            if (drabeLioUserRepository.isSignedIn()) {
                // runCatching swallows any failure of the session refresh, so the coroutine does
                // not fail.
                runCatching { drabeLioUserRepository.getSession() }
            }
        }
        val userObservable = userRepository.observeUser()
            .map { if (it.user != null) Option.Some(it.user) else Option.None }
        // An emission is dropped when it matches the previous one in both presence and value, so
        // repeated user updates do not reload the promo or resubscribe to loyalty.
        userSubscription = userObservable
            .distinctUntilChanged { a, b -> a.isDefined() == b.isDefined() && a.value == b.value }
            .subscribe { maybeState ->
                userStateLive.postValue(maybeState)
                // The promo is reloaded on both sign-in and sign-out, because whether recent
                // orders are fetched depends on the signed-in state.
                loadDashboardPromo()
                if (maybeState.isDefined()) {
                    observeLoyalty()
                } else {
                    // On sign-out all loyalty output is cleared and the loyalty subscription is
                    // ended.
                    resetState()
                }
            }
    }

    /**
     * The basket's store wins. Otherwise the profile's favorite store is used only when its
     * schedule says it is orderable. In every other case, including a thrown error, an empty list
     * is posted.
     */
    fun loadSelectedStore() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // First load the default store in the basket.
                val basket = getBasket()
                if (basket != null) {
                    applyStore(basket.store)
                    // Returning here skips the empty-list post below, so applyStore's result
                    // stands.
                    return@launch
                }

                // Otherwise try the user's saved store if it can take orders
                val correctStore = (userRepository.getCurrentUser() as? UserSession)?.profileExtra?.favoriteStoreNumber?.let { storeId ->
                    if (storeId.isEmpty()) null else loadStore(storeId)
                }
                // A null store, from a missing or blank favorite id or a failed lookup, does not
                // compare equal to true and falls through.
                if (correctStore?.isOrderable(storeScheduleRepository.loadSchedule(correctStore)) == true) {
                    applyStore(correctStore)
                    return@launch
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
            storeListInternal.postValue(emptyList())
        }
    }

    /**
     * Converts now into the store's time, then into a time of day in the device zone, and keeps
     * the menu products available at that time. distinctBy keeps the first product for each name,
     * so later products with the same name are dropped. selectedStore is assigned before
     * filtering, so a failure during filtering leaves the store selected while the product list
     * keeps its previous value.
     */
    private fun applyStore(store: Store) {
        try {
            val mins = CalorieFormatter
                .toStoreTime(Date(), store)
                .toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalTime()

            val menu = MenuManager.getInstance().getProducts(store) as List<Product>?
            selectedStore = store
            storeListInternal.postValue(
                menu!!
                    .filter { it.isAvailableAt(mins!!) }
                    .distinctBy { it.name }
            )
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Signed-in users get their recent orders so the promo records whether any exist, and the
     * first CMS item flagged chainDefault becomes the promo. When no item has that flag nothing is
     * posted; on an error a placeholder built from an empty DashboardPromoItem with false is
     * posted instead.
     */
    private fun loadDashboardPromo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = if (userRepository.isSignedIn()) {
                    FavoritesManager.getInstance().getRecentOrders(DataSource.OriginalData)
                } else {
                    emptyList<Any?>()
                }

                val dashboardPromo = cmsRepository.fetchDashInOptions()
                val defaultPromo =
                    dashboardPromo.content.firstOrNull { it.chainDefault == true }
                if (defaultPromo != null) {
                    val promo = HomeScreenPromoData(defaultPromo, data!!.isNotEmpty())
                    this@DashboardViewModel.promo = promo
                    userStateInternal.postValue(promo)
                }
            } catch (t: Throwable) {
                Timber.e(t)
                userStateInternal.postValue(HomeScreenPromoData(DashboardPromoItem(), false))
            }
        }
    }

    // Points and offers from the loyalty state
    private fun observeLoyalty() {
        // This runs on every signed-in user emission, so the previous subscription is dropped
        // first to keep a single loyalty listener.
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = appLoyaltyRepository.observeState().subscribe { stateOpt ->
            if (stateOpt.isDefined()) {
                val state = stateOpt.value as AppLoyaltyState?
                if (state != null) {
                    applyLoyaltyState(state)
                }
            } else {
                // resetState also unsubscribes this same subscription, so after an undefined state
                // no loyalty updates arrive until the user stream emits a signed-in value again.
                resetState()
            }
        }
    }

    private fun applyLoyaltyState(state: AppLoyaltyState) {
        offerStateFlow.value = state.offers.filterByAgeRestriction(false)
        mergedOffersStateFlow.value = state.hiddenOffers.filterByAgeRestriction(false)
        pointsInternal.postValue(state.redeemablePoints)

        val available = state.purchasableOffers.filterItemsByAgeRestriction(false)
        val currentPoints = state.redeemablePoints.toLong()
        // Takes the smallest distinct positive threshold above the current points. Example: 120
        // points and costs 0, 100, 250, 250, 500 leave 100, 250, 500, so the next threshold is 250
        // and the posted gap is 130. When no threshold is above the points, the gap is 0.
        val nextThreshold =
            available.map { it.pointsRequiredToRedeem }.filter { it > 0L }.distinct().sorted()
                .firstOrNull { it > currentPoints }
        pointsToNextTierInternal.postValue(nextThreshold?.let { (it - currentPoints).toInt() } ?: 0)

        // Offers costing zero, or no more than the current points, count as redeemable; this list
        // drives both the count and the mapped offers.
        val redeemable = available.filter { it.pointsRequiredToRedeem <= currentPoints }
        countInternal.postValue(redeemable.size)

        // Each redeemable offer becomes a PurchasableOffer with one marketing card, whose title
        // and short description fall back to the offer's name and description when marketing text
        // is absent.
        val mapped = redeemable.map { offer ->
            PurchasableOffer(
                id = offer.id,
                name = offer.name,
                description = offer.description,
                earningMechanism = PurchasableEarningMechanism(offer.pointsRequiredToRedeem.toInt()),
                marketingContents = listOf(
                    PARCardMarketingContent(
                        imageUrl = offer.redeemableImageUrl,
                        title = offer.marketingTitle ?: offer.name,
                        shortDescription = offer.marketingShortDescription ?: offer.description
                    )
                ),
                displayCategories = offer.displayCategories.map {
                    DisplayCategory(
                        id = it.id,
                        name = it.name,
                        rank = it.rank,
                        ageRestricted = it.ageRestricted
                    )
                }
            )
        }
        offersInternal.postValue(mapped)
    }

    /**
     * Sets every loyalty output back to its signed-out value and ends the loyalty subscription; it
     * is also called from inside that subscription.
     */
    private fun resetState() {
        pointsInternal.postValue(null)
        pointsToNextTierInternal.postValue(null)
        countInternal.postValue(0)
        offersInternal.postValue(emptyList())
        offerStateFlow.value = emptyList()
        mergedOffersStateFlow.value = emptyList()
        loyaltySubscription?.unsubscribe()
        loyaltySubscription = null
    }

    private var selectedStore: Store? = null

    /**
     * Returns a new default Store when no store has been applied yet.
     */
    fun getSelectedStoreOrDefault(): Store = selectedStore ?: Store()

    /**
     * Looks up a store by id, preferring cached data, and takes the first match; any error is
     * logged and yields null.
     */
    private fun loadStore(storeId: String): Store? = try {
        storeRepository.getStoresForCriteria(
            app.store2.StoreByIdRequest(storeId),
            FetchPolicy.CACHE_PREFERRED
        ).firstOrNull()
    } catch (t: Throwable) {
        Timber.e(t)
        null
    }

    fun requestRefresh() {
        refreshRequested.set(true)
    }

    /**
     * Returns true at most once per request and clears the flag, so several requests made before a
     * consume collapse into one.
     */
    fun consumeRefreshRequest(): Boolean = refreshRequested.getAndSet(false)

    fun getBasket(): Basket? = BasketManager.getInstance().currentBasket()

    /**
     * The Rx subscriptions are not tied to viewModelScope, so they are released here; the
     * coroutines and shared flows stop with the scope.
     */
    override fun onCleared() {
        userSubscription?.unsubscribe()
        loyaltySubscription?.unsubscribe()
    }
}
