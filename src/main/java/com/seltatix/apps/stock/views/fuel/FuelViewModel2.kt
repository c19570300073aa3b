/*
 * Runs a fueling screen: it tracks the selected fuel store, the chosen pump number and payment
 * method, and the user's fuel rewards and discounts, and it submits a fueling request once the
 * user is inside the store's geofence. Repository results go into private MutableLiveData fields,
 * and the UI reads them through read-only LiveData getters. Flow collectors and MediatorLiveData
 * sources set up in init recompute discounts, rewards and the step count when their inputs change.
 * User and loyalty updates arrive through Rx subscriptions that are released in onCleared. The
 * card or Google Pay choice is shared state in selectedPump and noPumpSelected, which both the
 * purchase path and updateCtaState read.
 */
package com.seltatix.apps.stock.views.fuel

import android.location.Location
import app.carwash.CarWashProduct
import app.carwash.FuelStore
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.findTierItems
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import app.option.Option
import app.basket2.Reward
import app.basket2.RewardType
import app.location.model.LocationSearchSetup
import app.support.AnalyticsKeys
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.basket2.CheckoutParcel
import app.basket2.CreditCard
import app.basket2.CreditCardBasketPaymentMethod
import app.basket2.GooglePayBasketPaymentMethod
import app.basket2.PaymentsData
import app.basket2.RewardCategory
import app.basket2.toLoyaltyOfferReward
import app.basket2.toPaymentCard
import app.basket2.toPurchasableReward
import app.carwash.FuelRepository
import app.carwash.FuelingOptionsSource
import app.carwash.isOutsidePaymentReady
import app.date.PaymentRepository
import delivery.FetchPolicy
import app.di2.ResourceProvider
import app.error.ErrorResult
import app.fuel.ExitRoute
import app.fuel.PaymentRoute
import app.fuel.PumpAuthorized
import app.fuel.ReceiptRoute
import app.fuel.RewardDetailRoute
import app.fuel.WashRoute
import app.fuel2.FuelStoreRequest
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.StoreExtra
import app.location.stores.LocationSearchFragment
import app.location.stores.toLatLng
import app.location2.Location2
import app.location2.UserProfile
import app.loyalty.LoyaltyOffersManager
import app.loyalty.LoyaltyState
import app.logger.Logger
import app.map.toRegion
import user.UserState
import app.map.withDefaultPadding
import app.store2.StoreRepository
import app.option.UserRepository
import app.payment3.AppPaymentMethodsRepository.AppPaymentMethod
import com.seltatix.apps.stock.utils.PhoneNumberUtils2
import settings.PreferencesProvider
import app.resources2.ResourceIds2
import app.resources2.WashManager
import app.rewards.toDisplayItems
import app.rewards.toFuelDiscounts
import app.rewards.toRedeemableRewardItem
import app.session.UserSession
import app.session2.SessionIdProvider
import app.store2.addFuelStoreFlag
import app.store2.hasFuelStoreFlag
import app.store2.supportsAppStore
import app.store2.toLocation
import com.google.android.gms.wallet.PaymentData
import com.seltatix.DrabeLioCoreSDK.Models.Discount
import com.seltatix.apps.stock.utils.ProductConstants
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.apps.stock.utils.WashProductLoader
import com.seltatix.apps.stock.utils.hasThreeTiers
import com.seltatix.apps.stock.utils.isExpired
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageType
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the selected store is kept in the SavedStateHandle. Every other field lives in memory and
 * starts empty when the ViewModel is recreated.
 */
class FuelViewModel2(
    private val userRepository: UserRepository,
    private val appLoyaltyRepository: LoyaltyOffersManager,
    private val paymentMethodRepository: PaymentRepository,
    private val fuelRepository: FuelRepository,
    private val storeRepository: StoreRepository,
    private val washRepository: WashManager,
    private val resourcesProvider: ResourceProvider,
    private val preferencesRepository: PreferencesProvider,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Passing null to onSelectionChanged clears both payment fields and reposts the CTA state
     * before the payment list is rebuilt.
     */
    private suspend fun resetState() {
        onSelectionChanged(null)
        loadBasketRewardsAsync()
    }

    private suspend fun loadData() {
        loadRewards()
    }

    /**
     * Pairs the store's three tier items with the cached wash products, with both lists sorted by
     * ascending price, so the cheapest product gets the cheapest tier's price. The tier's
     * description becomes the merchant SKU, and the product title is used as both title and plan
     * item.
     */
    private suspend fun buildWashList(store: FuelStore?) {
        val washList = mutableListOf<CarWashProduct>()

        val fuelStores = loadFuelStores()
            .sortedBy { it.price }

        // The store must be non-null, because the force unwrap throws on null. A store without
        // three tiers is published with an empty product list.
        if (store!!.hasThreeTiers()) {
            val tiers = store!!.findTierItems()
                .sortedBy { it.price }

            // Products and tiers are paired by their price order
            if (tiers.size == 3 && fuelStores.size == 3) {
                for (i in 0..2) {
                    val isLastItem = i == 2

                    val fuelStore = fuelStores[i]
                    val washItem = tiers[i]

                    val title = fuelStore.title

                    // The last, most expensive item takes up to three description paragraphs,
                    // joined by blank lines. The other two take only the first paragraph.
                    val description = fuelStore.descriptions.take(if (isLastItem) 3 else 1).joinToString("\n\n")
                    val planItem = fuelStore.title
                    val price = washItem.price
                    val merchantSku = washItem.description
                    washList.add(
                        CarWashProduct(
                            title,
                            merchantSku,
                            description,
                            price,
                            isLastItem,
                            planItem
                        )
                    )
                }

                // Swaps positions 1 and 2. For prices 5, 8 and 12 the published order becomes 5,
                // 12, 8, so the item flagged as last ends up in the middle.
                if (washList.size == 3) {
                    washList.apply {
                        Collections.swap(this, 1, 2)
                    }
                }
            }
        }

        // Publishes a copy with the new product list, so the store held in fuelStoreLive is left
        // unchanged.
        storeSelectedTrigger.postValue(store.copy(carWashProducts = washList))
    }

    /**
     * Purchased rewards are returned to the loyalty repository and purchasable ones are activated.
     * Any other reward type does nothing.
     */
    private suspend fun rewardAction(reward: Reward) {
        if (reward.type == RewardType.PURCHASED_REWARD) {
            appLoyaltyRepository.returnOfferById(reward.reference)
        } else if (reward.type == RewardType.PURCHASABLE_REWARD) {
            appLoyaltyRepository.activateOffer(reward.reference)
        }
    }

    private suspend fun fetchLocation(store: Store, searchSetup: LocationSearchSetup, location: Location) =
        createStoreItem(store, searchSetup, Option.Some(location.toLatLng()))

    /**
     * Any failure while loading payment methods gives an empty list. The basket then shows no
     * cards and no error is raised.
     */
    private suspend fun fetchPaymentMethods() =
        try {
            paymentMethodRepository.getPaymentMethods()
        } catch (e: Throwable) {
            emptyList()
        }

    /**
     * These collectors ignore the emitted value. A new pump product or location is only a signal
     * to rebuild the discount list.
     */
    private val refreshOnProductUpdate = FlowCollector<CarWashProduct?> {
        updateDiscounts()
    }

    private val refreshOnLocationUpdate = FlowCollector<Option> {
        updateDiscounts()
    }

    /**
     * Records the store number of each emitted store in the analytics keys.
     */
    private val logWashBundle = FlowCollector<FuelStore> { store ->
        AnalyticsKeys.setFuelingStoreId(store.storeNumber)
    }


    /**
     * Pairs the fuel button's enabled flag with the pump number that updateCtaState used to
     * compute it.
     */
    data class FuelCTAState(val isEnabled: Boolean, val pumpNumber: Int)

    data class FuelInProgressData(
        val transactionId: String,
        val hasWash: Boolean,
    )

    /**
     * Holds the user and loyalty subscriptions created in init until onCleared unsubscribes them.
     */
    private val disposables = CompositeSubscription()

    /**
     * Because this is backed by the SavedStateHandle under KEY_SELECTED_STORE, every posted store
     * is saved and restored with the handle.
     */
    private val fuelStoreLive: MutableLiveData<FuelStore?> = savedStateHandle.getLiveData(KEY_SELECTED_STORE)

    private val customerState = MutableLiveData<Option>()

    private val navigationEvents: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Despite its name, this carries the routes posted by the purchase, range-check, reward-detail
     * and loading-reset paths.
     */
    private val emptyState: MutableLiveData<ErrorResult> = MutableLiveData()

    private val rewardItems: MutableLiveData<List<Reward>> = MutableLiveData()

    private val ctaState: MutableLiveData<FuelCTAState?> = MutableLiveData()

    private val discounts: MutableLiveData<List<Discount>> = MutableLiveData()

    private val basketItems: MutableLiveData<PaymentsData> = MutableLiveData()

    private val selectedPumpInfo: MutableLiveData<CarWashProduct?> = MutableLiveData()

    private val fuelInProgress = MutableLiveData<Option>(Option.None)

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds the latest loyalty Option. Readers cast its value to LoyaltyState to get purchased
     * offers, purchasable offers and redeemable points.
     */
    private val _purchaseState: MutableLiveData<Option> = MutableLiveData()

    private val errorEvents: MutableLiveData<ErrorResult> = MutableLiveData()

    private val purchaseState: LiveData<Option> = _purchaseState

    /**
     * Re-emits the selected store after the wash product cache is ready, and also receives the
     * store copy built by buildWashList.
     */
    private val storeSelectedTrigger = MediatorLiveData<FuelStore?>()

    /**
     * Filled once by loadFuelStores. No shown code clears it, so the first non-empty load is
     * reused from then on.
     */
    private val cachedWashItems = mutableListOf<AppWashProduct>()

    /**
     * A value of -1 means no pump is chosen, and updateCtaState keeps the fuel button disabled in
     * that case.
     */
    private var pumpNumber: Int = -1

    val loadingLive: LiveData<Boolean> = loadingState

    /**
     * Despite its name, this holds the selected payment card. Null means either no card is chosen
     * or Google Pay is chosen.
     */
    private var selectedPump: CreditCard? = null

    private var rewards: List<Reward> = mutableListOf()

    /**
     * True when Google Pay is the chosen payment method. beginFuelPurchase then goes to the
     * receipt route instead of submitting the card request itself.
     */
    private var noPumpSelected = false

    /**
     * Controls whether a Google Pay entry is added to the payment list. Only setGooglePayEnabled
     * changes it.
     */
    private var googlePayEnabled = false

    val ctaStateLive: LiveData<FuelCTAState?> get() = ctaState

    val discountsLive: LiveData<List<Discount>> get() = discounts

    val errorEventsLive: LiveData<ErrorResult> get() = errorEvents

    val navigationEventsLive: LiveData<Any?> get() = navigationEvents

    val rewardItemsLive: LiveData<List<Reward>> get() = rewardItems

    val selectedStoreLive: LiveData<FuelStore?> get() = fuelStoreLive

    val fuelInProgressLive: LiveData<Option> get() = fuelInProgress

    val purchaseStateLive: LiveData<Option> get() = purchaseState

    val basketItemsLive: LiveData<PaymentsData> get() = basketItems

    val emptyStateLive: LiveData<ErrorResult> get() = emptyState

    val pumpDataLive: LiveData<CarWashProduct?> get() = selectedPumpInfo

    val customerStateLive: LiveData<Option> get() = customerState

    /**
     * Holds the number of steps in the fueling flow. updateFuelStep recomputes it whenever the
     * reward items or the selected store change.
     */
    val fuelStepState: MediatorLiveData<Int> = MediatorLiveData()

    val storeSelectedTriggerLive: LiveData<FuelStore?>
        get() = storeSelectedTrigger

    /**
     * locationEnabled and currentLocation are saved on the Google Pay path of beginFuelPurchase,
     * so processGooglePayToken can build the request later.
     */
    private var locationEnabled = false

    private var currentLocation: Location? = null

    /**
     * Stored as a boolean in SharedPreferences. When the key is absent, it reads as false.
     */
    private val emailPreferenceKey = "FuelEmailPreference"

    private fun saveEmailPreference(preferences: SharedPreferences, enabled: Boolean) {
        // apply() writes the value asynchronously and does not report failure.
        preferences.edit().putBoolean(emailPreferenceKey, enabled).apply()
    }

    private fun readEmailPreference(preferences: SharedPreferences): Boolean {
       return preferences.getBoolean(emailPreferenceKey, false)
    }

    /**
     * Reads back the flag that beginFuelPurchase stores from its locationEnabled argument.
     */
    fun isEmailPreferenceEnabled(): Boolean {
        return readEmailPreference(preferencesRepository.preferences)
    }

    init {

        viewModelScope.launch {
            // Each new pump product, including the current value when collection starts, rebuilds
            // the discount list.
            pumpDataLive.asFlow().collect(refreshOnProductUpdate)
        }

        viewModelScope.launch {
            // Every customer state emission reloads rewards, so signing in or out refreshes the
            // reward list.
            customerStateLive.asFlow().collect {
                loadRewards()
            }
        }

        // A user present in the state becomes Option.Some(user). A missing user becomes
        // Option.None, which updateCustomerState treats as signed out.
        disposables.add(userRepository.observeUser().subscribe { it: UserState -> updateCustomerState(it.user?.let { user -> Option.Some(user) } ?: Option.None) })
        disposables.add(appLoyaltyRepository.observeState().subscribe(::updateLoyaltyState))

        // The step count depends on both rewards and the store, so either source recomputes it.
        fuelStepState.addSource(rewardItemsLive) { rewards ->
            updateFuelStep()
        }

        fuelStepState.addSource(selectedStoreLive) { selectedStore ->
            updateFuelStep()
        }

        // For each store change, this waits until the wash products are loaded or reused, then
        // re-emits the store. Observers of storeSelectedTriggerLive therefore see the store only
        // after the product cache exists.
        storeSelectedTrigger.addSource(fuelStoreLive) { fuelStore ->
            viewModelScope.launch {
                loadFuelStores()
                storeSelectedTrigger.value = fuelStore
            }
        }

        viewModelScope.launch {
            fuelStoreLive.asFlow().collect { store ->
                Logger.debug("Selected store bundle: $store ")
            }
        }
    }

    /**
     * Only the Rx subscriptions need manual release here, since coroutines launched in
     * viewModelScope are cancelled with the scope.
     */
    override fun onCleared() {
        disposables.unsubscribe()
    }

    /**
     * The count starts at 4 when fuel rewards exist and 3 when they do not, and drops by one when
     * no store is selected or the store lacks three tiers. For example, no rewards and a
     * three-tier store give 3, while no rewards and no store give 2.
     */
    private fun updateFuelStep() {
        var stepCount = when {
            rewards.isEmpty() -> 3
            else -> 4
        }

        val selectedStore = selectedStoreLive.value
        if (selectedStore == null || !selectedStore.hasThreeTiers()) {
            --stepCount
        }

        fuelStepState.value = stepCount
    }

    /**
     * Stores flagged by an earlier failure are fetched with FetchPolicy.CACHE, and all others with
     * CACHE_PREFERRED. A failure flags the store and returns null, so later calls for that store
     * use the cache policy.
     */
    private suspend fun fetchFuelStoreAsync(store: Store): FuelStore? {
        return try {
            val policy = when {
                store.hasFuelStoreFlag() -> FetchPolicy.CACHE
                else -> FetchPolicy.CACHE_PREFERRED
            }

            fuelRepository.getFuelStore(FuelStoreRequest(storeNumber = store.storeNumber), policy)
        } catch (e: Throwable) {
            Logger.error(e, "Failed to load fuel store for $store")
            store.addFuelStoreFlag()
            null
        }
    }

    /**
     * Compares against the last value already delivered to customerState. A change from a defined
     * user to an undefined one posts ExitRoute before the new state is posted.
     */
    private fun updateCustomerState(state: Option) {
        if (customerState.value?.isDefined() == true && !state.isDefined()) {
            navigationEvents.postValue(ExitRoute.toRoute())
        }

        customerState.postValue(state)

        // Payment methods are loaded only when a user is present.
        if (state.value != null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadBasketRewardsAsync()
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. Rewards are then reloaded on IO to
     * match the new loyalty state.
     */
    private fun updateLoyaltyState(loyaltyState: Option) {
        _purchaseState.value = loyaltyState
        viewModelScope.launch(Dispatchers.IO) {
            loadRewards()
        }
    }

    /**
     * Starts a separate coroutine and returns at once, so callers do not wait for the list. If no
     * card is chosen and Google Pay is not selected, the first card is auto-selected. Other cards
     * are marked selected by equality with selectedPump. For example, with cards A and B and
     * nothing chosen, A is selected and B is not.
     */
    private suspend fun loadBasketRewardsAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            val paymentMethods = async { fetchPaymentMethods() }.await()

            val cards = paymentMethods.filterIsInstance<AppPaymentMethod.CreditCardPaymentMethod>()
                .map { method ->
                    val card = method.creditCard.toPaymentCard()
                    if (selectedPump == null && !noPumpSelected) {
                        selectedPump = card
                        noPumpSelected = false
                        CreditCardBasketPaymentMethod(card, isSelected = true)
                    } else {
                        CreditCardBasketPaymentMethod(card, isSelected = card == selectedPump)
                    }
                }

            // When Google Pay is enabled, its entry is marked selected exactly when no card is
            // selected. noPumpSelected is set to match.
            val googlePayExtras = if (googlePayEnabled) {
                noPumpSelected = selectedPump == null
                listOf(GooglePayBasketPaymentMethod(selectedPump == null))
            } else {
                emptyList()
            }

            // Posts the card list followed by any Google Pay entry, then updates the CTA so the
            // button reflects the newly chosen card.
            basketItems.postValue(PaymentsData(ProductConstants.instance.defaultOptions, cards + googlePayExtras, true))
            updateCtaState()
        }
    }

    /**
     * Merges visible and hidden offers, purchased offers, and the purchasable offers the user can
     * afford, then keeps only FUEL rewards. With 500 points, a 500-point offer is kept and a
     * 600-point offer is dropped. Any failure gives an empty list. Discounts are rebuilt before
     * the rewards are published.
     */
    private suspend fun loadRewards() {
        rewards = withContext(Dispatchers.IO) {
            try {
                val state = appLoyaltyRepository.getStateValue()
                val offers = (state.offers + state.hiddenOffers).map { offer -> offer.toLoyaltyOfferReward(true) }
                val purchased = state.purchasedOffers.toDisplayItems()
                val purchasable = state.purchasableOffers.filter { offer ->
                    offer.pointsRequiredToRedeem <= state.redeemablePoints
                }.map { it.toPurchasableReward() }
                (offers + purchased + purchasable).filter { reward -> reward.category == RewardCategory.FUEL }
            } catch (e: Throwable) {
                Logger.error(e)
                emptyList()
            }
        }
        updateDiscounts()
        publishRewardItems()
    }

    /**
     * Builds the discount list from three sources: rewards with a positive discount, purchased
     * loyalty offers, and a selected pump product.
     */
    private fun updateDiscounts() {
        val items = mutableListOf<Discount>()

        // Rewards that carry a discount amount
        val purchasedRewards = rewards.filter {
            // Purchasable rewards are left out because they are not yet owned. Rewards with a zero
            // discount are also skipped.
            it.type != RewardType.PURCHASABLE_REWARD && it.customData.discount > 0.0
        }
        purchasedRewards.forEach { reward ->
            items += Discount(reward.customData.discount, reward.title)
        }

        // Purchased loyalty offers
        (purchaseState.value?.value as LoyaltyState?)?.purchasedOffers?.let { offers ->
            offers.toFuelDiscounts().let { items.addAll(it) }
        }

        // Fuel purchase
        selectedPumpInfo.value?.let {
            // Adds one fixed discount entry, labeled with the fuel_discount string, whenever a
            // pump product is selected.
            items += Discount(0.200, resourcesProvider.getStringResource(ResourceIds2.fuel_discount))
        }

        // Uses postValue, so this can run from the IO coroutines in loadRewards as well as from
        // flow collectors.
        discounts.postValue(items)
    }

    private fun publishRewardItems() {
        rewardItems.postValue(rewards)
    }

    /**
     * Nothing is posted when there is no loyalty state or no purchasable offer whose id matches
     * the reward's reference.
     */
    fun onRewardRedeemed(basketRewardItem: Reward) {
        val state = purchaseState.value?.value as LoyaltyState? ?: return
        state.purchasableOffers.find { it.id == basketRewardItem.reference }?.let { offer ->
            val item = offer.toRedeemableRewardItem(state.redeemablePoints)
            emptyState.postValue(RewardDetailRoute(item).toRoute())
        }
    }

    fun reloadBasketRewards() {
        viewModelScope.launch(Dispatchers.IO) {
            loadBasketRewardsAsync()
        }
    }

    /**
     * Rebuilds the selection flags on the list already shown. Unlike loadBasketRewardsAsync, it
     * auto-selects the first card only when no card is chosen and Google Pay is disabled.
     */
    private fun updateBasketState(paymentMethods: List<CheckoutParcel>) {
        val cards = paymentMethods.filterIsInstance<CreditCardBasketPaymentMethod>()
            .map { card: CreditCardBasketPaymentMethod ->
                if (selectedPump == null && !googlePayEnabled) {
                    selectedPump = card.creditCard
                    noPumpSelected = false
                    CreditCardBasketPaymentMethod(card.creditCard, isSelected = true)
                } else {
                    val isSelected = card.creditCard == this.selectedPump
                    CreditCardBasketPaymentMethod(card.creditCard, isSelected = isSelected)
                }
            }

        val googlePayExtras = if (googlePayEnabled) {
            noPumpSelected = this.selectedPump == null
            // The Google Pay entry is marked selected exactly when no card is selected.
            listOf(GooglePayBasketPaymentMethod(noPumpSelected))
        } else {
            emptyList()
        }

        val payment = PaymentsData(ProductConstants.instance.defaultOptions, cards + googlePayExtras, true)

        basketItems.postValue(payment)
    }

    /**
     * A card clears the Google Pay flag, and Google Pay clears the card. Null or any other parcel
     * clears both without rebuilding the list. The rebuild reads basketItems.value, so a list that
     * was posted but not yet delivered is not seen.
     */
    fun onSelectionChanged(parcel: CheckoutParcel?) {
        if (parcel is CreditCardBasketPaymentMethod) {
            selectedPump = parcel.creditCard
            noPumpSelected = false
            basketItems.value?.let { updateBasketState(it.paymentMethods)
            }
        } else if (parcel is GooglePayBasketPaymentMethod) {
            selectedPump = null
            noPumpSelected = true
            basketItems.value?.let { updateBasketState(it.paymentMethods) }
        } else {
            selectedPump = null
            noPumpSelected = false
        }
        updateCtaState()
    }

    /**
     * Posting a pump product also rebuilds the discounts through the collector set up in init.
     */
    fun updatePumpInfo(pump: CarWashProduct?) {
        selectedPumpInfo.postValue(pump)
    }

    fun setLoadingState(loading: Boolean) {
        loadingState.postValue(loading)
    }

    /**
     * Besides clearing the loading flag, this posts PaymentRoute.
     */
    fun resetLoadingState() {
       loadingState.postValue(false)
        emptyState.postValue(PaymentRoute.toRoute())
    }

    /**
     * Active rewards are skipped. A reward with a null reference is not activated, but rewards are
     * still reloaded. The finally block clears the loading flag on both success and failure.
     */
    fun redeemReward(reward: Reward) {
        // reward.isActive -> reward is activated and ready to use; no need to redeem again
        if (reward.isActive) return

        viewModelScope.launch {
            loadingState.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    reward.reference?.let { reference ->
                        appLoyaltyRepository.activateOffer(reference)
                    }
                }

                loadRewards()

            } catch (e: Throwable) {
                Logger.error(e)
                errorEvents.postValue(ErrorResult(e))
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * The fuel store is null when fetchFuelStoreAsync fails, and the item is still built in that
     * case.
     */
    suspend fun createStoreItem(store: Store, listSetup: LocationSearchSetup, location: Option): ListItem.StoreItem {
        val fuelStore = fetchFuelStoreAsync(store)
        return ListItem.StoreItem(store, listSetup, StoreExtra(location.value as Location2?), fuelStore)
    }

    /**
     * Returns the cache when it is filled. If the repository fails, products are loaded locally
     * through WashProductLoader instead. An empty result leaves the cache empty, so the next call
     * tries again.
     */
    private suspend fun loadFuelStores(): List<AppWashProduct> {
        if (cachedWashItems.isNotEmpty()) {
            return cachedWashItems
        }

        val nearbyStores = ArrayList<AppWashProduct>()

        try {
            nearbyStores.addAll(washRepository.getWashProducts())
        } catch (e: Throwable) {
            Logger.error(e)
            val context = getApplication<Application>().applicationContext
            nearbyStores.addAll(loadAvailableFuel(context))
        }

        cachedWashItems.addAll(nearbyStores)

        return nearbyStores
    }

    private fun loadAvailableFuel(context: Context): List<AppWashProduct> {
        return WashProductLoader.loadWashProducts(context)
    }

    /**
     * The selected store must be within range. Otherwise PaymentRoute is posted and nothing is
     * submitted. The Google Pay path only saves the location and routes to the receipt, and
     * submission is left to processGooglePayToken. The card path submits at once and posts
     * PumpAuthorized when a user session exists.
     */
    fun beginFuelPurchase(locationEnabled: Boolean, location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            if (!isCurrentStoreNear(location)) {
                emptyState.postValue(PaymentRoute.toRoute())
                loadingState.postValue(false)
                return@launch
            }

            saveEmailPreference(preferencesRepository.preferences, locationEnabled)

            try {
                if (noPumpSelected) {
                    this@FuelViewModel2.locationEnabled = locationEnabled
                    currentLocation = location
                    emptyState.postValue(ReceiptRoute.toRoute())
                    loadingState.postValue(false)
                    AnalyticsKeys.setPaymentMethod("google_pay")
                    return@launch
                }

                AnalyticsKeys.setPaymentMethod(selectedPump?.cardType ?: "")

                // The request waits for the session id before it is built.
                val fuelRequest = createFuelRequest(locationEnabled, sessionId = SessionIdProvider.awaitSessionId(), location)
                val transactionId = fuelRepository.submitFuel(fuelRequest)
                val userProfile = customerStateLive.value?.value as UserSession?

                if (userProfile != null) {
                    val washProductId = selectedPumpInfo.value?.productId ?: ""
                    // Points default to 0 when no loyalty state has arrived.
                    val points = (purchaseStateLive.value?.value as LoyaltyState?)?.redeemablePoints ?: 0
                    emptyState.postValue(PumpAuthorized(transactionId, selectedPump?.cardType ?: "",
                        washProductId, userProfile, points).toRoute())
                }
            } catch (e: Throwable) {
                Logger.error(e)
                errorEvents.postValue(ErrorResult(e))
            }
            loadingState.postValue(false)
        }
    }

    fun logPaymentFailure(code: Int) {
        Logger.warn("loadPaymentData failed Error code: %d", code)
    }

    /**
     * Reads paymentMethodData.info.billingAddress.postalCode and
     * paymentMethodData.tokenizationData.token from the Google Pay JSON. A missing field throws
     * JSONException, which is logged, and nothing is submitted.
     */
    fun handlePaymentData(paymentData: PaymentData) {
        val paymentInformation = paymentData.toJson() ?: return
        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val billingAddress = paymentMethodData.getJSONObject("info").getJSONObject("billingAddress")
            val billingAddressString = billingAddress.getString("postalCode")

            val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
            processGooglePayToken(token, billingAddressString)
        } catch (e: JSONException) {
            Logger.debug("handlePaymentSuccess Error: %s", e.toString())
        }
    }

    fun setFuelInProgress(fuelInProgressData: Option) {
        fuelInProgress.postValue(fuelInProgressData)
    }

    /**
     * Reloads the payment list so the Google Pay entry is added or removed.
     */
    fun setGooglePayEnabled(isEnabled: Boolean) {
        googlePayEnabled = isEnabled
        reloadBasketRewards()
    }

    fun getPumpNumber(): Int {
        return pumpNumber
    }

    /**
     * Recomputes the CTA, since the button depends on the pump number.
     */
    fun setPumpNumber(pumpNumber: Int) {
        this.pumpNumber = pumpNumber
        updateCtaState()
    }

    /**
     * Searches a padded region around the location and builds store items concurrently. It keeps
     * stores that support the app and are ready for outside payment, then picks a store in range.
     * Failures are only logged.
     */
    fun loadNearbyStores(location: Location) {
        val storeRegion = location.toLatLng().toRegion().withDefaultPadding()
        val page = LocationsPage(PageName.NearbyPage, with(LocationSearchFragment) { storeRegion.toSearchCriteria() })

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val criteria = page.criteria
                val stores = storeRepository.getStoresForCriteria(criteria, FetchPolicy.ORIGINAL)
                val listSetup = LocationSearchSetup(PageType.ListPage, true)

                val storeItems = stores.map { store ->
                    async {
                        createStoreItem(store, listSetup,
                            Option.Some(location.toLatLng()))
                    }
                }.awaitAll()

                val outsideReady = storeItems.filter { storeItem ->
                    storeItem.store.supportsAppStore() && storeItem.fuelStore?.isOutsidePaymentReady == true
                }

                selectNearestStore(outsideReady)
            } catch (e: Throwable) {
                Logger.error(e, "failed to loadPage($page)")
            }
        }
    }

    /**
     * Needs the currentLocation saved by the Google Pay branch of beginFuelPurchase. Without it
     * nothing is submitted, though the loading flag is still set and cleared.
     */
    fun processGooglePayToken(token: String, zipCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            try {
                currentLocation?.let { location ->
                    val fuelRequest = createFuelRequest(locationEnabled, sessionId = SessionIdProvider.awaitSessionId(),
                        location, token, zipCode)
                    val transactionId = fuelRepository.submitFuel(fuelRequest)
                    val userProfile = customerState.value?.value as UserSession?
                    if (userProfile != null) {
                        val washProductId = selectedPumpInfo.value?.productId ?: ""
                        val points = (purchaseStateLive.value?.value as LoyaltyState?)?.redeemablePoints ?: 0
                        emptyState.postValue(PumpAuthorized(transactionId, "google_pay",
                            washProductId, userProfile, points).toRoute())
                        AnalyticsKeys.setPaymentMethod("google_pay")
                    }
                }
            } catch (e: Throwable) {
                Logger.error(e)
                errorEvents.postValue(ErrorResult(e))
            }
            loadingState.postValue(false)
        }
    }

    /**
     * Reads the current pump number and product id, the normalized phone number (empty without a
     * profile), the card account id (null for Google Pay), and the store id (empty without a
     * store).
     */
    private fun createFuelRequest(locationEnabled: Boolean, sessionId: String, location: Location, token: String? = null,
                                   zipCode: String? = null): FuelingOptionsSource {
        val pump = pumpNumber
        val pumpId = selectedPumpInfo.value?.productId
        val normalizedPhone = (customerState.value?.value as UserProfile?)?.contactNumber?.let { PhoneNumberUtils2.normalizePhoneNumber(it) } ?: ""
        val account = selectedPump?.accountId
        val storeId = fuelStoreLive.value?.storeId ?: ""

        return FuelingOptionsSource(pump, locationEnabled, null, pumpId, normalizedPhone, account, token, zipCode,
            storeId, sessionId, location.latitude, location.longitude)
    }

    /**
     * With no selected store this returns false, so a purchase attempt falls through to
     * PaymentRoute.
     */
    private fun isCurrentStoreNear(location: Location): Boolean {
        return fuelStoreLive.value?.let { store ->
            val nearby = isStoreWithinRange(store, location)
            nearby
        } ?: false
    }

    /**
     * Takes the first item, in list order, whose fuel store is within range of its user location.
     * The pump number is reset only when that store differs from the current one. If no item is in
     * range, PaymentRoute is posted.
     */
    private fun selectNearestStore(storeItems: List<ListItem.StoreItem>) {
        for (storeItem in storeItems) {
            val userLocation = storeItem.storeExtra.userLocation ?: continue
            val fuelStore = storeItem.fuelStore ?: continue

            if (isStoreWithinRange(fuelStore, userLocation.toLocation())) {
                if (fuelStoreLive.value?.storeId != fuelStore.storeId) {
                    setPumpNumber(-1)
                    fuelStoreLive.postValue(fuelStore)
                }
                return
            }
        }

        emptyState.postValue(PaymentRoute.toRoute())
    }

    /**
     * Posts WashRoute and then the matching store. Nothing is posted when no item is in range.
     */
    fun selectFirstInRange(storeItems: List<ListItem.StoreItem>) {
        storeItems.firstOrNull { storeItem ->
            val userLocation = storeItem.storeExtra.userLocation ?: return@firstOrNull false
            storeItem.fuelStore?.let { isStoreWithinRange(it, userLocation.toLocation()) } == true
        }?.let { item ->
            navigationEvents.postValue(WashRoute.toRoute())
            fuelStoreLive.postValue(item.fuelStore)
        }
    }

    /**
     * The range is checked only when the geofence distance is positive and hard enforcement is on.
     * Otherwise every location counts as in range. With a 150 m fence, 120 m passes and 200 m
     * fails.
     */
    private fun isStoreWithinRange(store: FuelStore, location: Location?): Boolean {
        return if (store.geofenceDistanceMeters > 0.0 && store.hardGeofenceEnforced) {
            val distance = calculateDistance(store, location)
            distance <= store.geofenceDistanceMeters
        } else {
            true
        }
    }

    /**
     * A null location gives a distance of 0, which passes any range check.
     */
    private fun calculateDistance(store: FuelStore, location: Location?): Double {
        return location?.let { userLocation ->
            store.geoLocation.distanceTo(userLocation).toDouble()
        } ?: 0.0
    }

    /**
     * The button is enabled only when a pump is chosen and either a non-expired card or Google Pay
     * is selected. For example, pump 4 with an expired card and no Google Pay is disabled, and
     * pump -1 is disabled in every case.
     */
    private fun updateCtaState() {
        val state = selectedPump
        var pumpSelected = pumpNumber != -1
        if (pumpSelected) {
            pumpSelected = (pumpSelected && state != null && !state.isExpired()) || noPumpSelected
        }
        ctaState.postValue(FuelCTAState(pumpSelected, pumpNumber))
    }

    companion object {
        /**
         * The SavedStateHandle key under which the selected store is saved.
         */
        private const val KEY_SELECTED_STORE = "FuelStore"
    }
}
