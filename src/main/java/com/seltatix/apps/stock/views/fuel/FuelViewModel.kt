/*
 * Drives a fueling screen: it picks a nearby fuel store, loads car wash offers, loyalty rewards
 * and saved cards, and starts a fueling session at a chosen pump. A user change, observed from the
 * user repository, clears the chosen card and reloads rewards and then payments in that order. A
 * change of store, held in saved state, recomputes the step count and the car wash list through
 * two mediators. Discounts are recomputed whenever the chosen wash, the user, the reward list or
 * the applied reward changes. Nothing goes to the pump until loadFuel passes the geofence check
 * and redeems any applied reward.
 */
package com.seltatix.apps.stock.views.fuel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import ag.GeoPoints
import ag.SearchSetup
import ag.SearchType
import ag.StoreListConfig
import ag.StoreListItem
import ag.StoreSearchRequest
import ag.UserLocation
import logging.Logger
import com.dashin.ordering.R
import com.seltatix.DrabeLioCoreSDK.Models.Discount
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.AppWashProduct
import com.seltatix.apps.stock.views.dashboard.RewardDefaults
import com.seltatix.apps.stock.views.profile.PaymentListItem
import com.seltatix.drabelio.feature.location.search.LocationConverter
import com.seltatix.drabelio.feature.location.search.SearchQuery
import dg.AppLoyaltyRepository
import dg.OfferTag
import hg.PaymentRepository
import if_.GeoPoint
import if_.User
import kf.StoreKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lc.WashRepository
import lf.Resource
import lf.StoreRepository
import lf.UserRepository
import lo.l_2
import md.CardPaymentMethod
import md.Mappers
import md.PaymentCard
import md.PaymentMethod
import md.PaymentMethodsState
import md.Reward
import oc.ResourcesProvider
import of.ScheduleSource
import ph.ResourceFactory
import rh.CarWash
import rh.FuelRepository
import rh.FuelRequest
import rh.FuelStore
import rh.FuelStoreRules
import uc.UserModel
import uh.CardTokenizer
import vc.CarWashRules
import vc.DefaultWashProducts
import vc.PaymentMethodsHeader
import yf.Coordinates
import yh.StoreHelper
import ze.Event
import java.util.Collections

class FuelViewModel(
    userRepository: UserRepository,
    private val appLoyaltyRepository: AppLoyaltyRepository,
    private val paymentMethodRepository: PaymentRepository,
    private val fuelRepository: FuelRepository,
    private val storeRepository: StoreRepository<Store>,
    private val washRepository: WashRepository,
    private val resourcesProvider: ResourcesProvider,
    savedStateHandle: SavedStateHandle,
    application: Application

) : AndroidViewModel(application) {

    /**
     * Holds the user observation so onCleared can end it.
     */
    private var subscription: l_2? = null
    /**
     * The first member offer tagged for fuel; when set, updateDiscounts adds a welcome or member
     * discount.
     */
    private var fuelReward: Reward? = null
    /**
     * The reward the user has chosen; its discount is added on top of every auto-applied reward's
     * discount.
     */
    private var appliedReward: Reward? = null
    /**
     * The chosen card; when it is null, loading payments selects the first card and the CTA stays
     * disabled.
     */
    private var selectedPayment: PaymentCard? = null

    /**
     * Backed by SavedStateHandle under the key "FuelStore", so the chosen store is restored
     * together with the saved state.
     */
    private val fuelStore: MutableLiveData<FuelStore> = savedStateHandle.getLiveData("FuelStore")
    private val userResource = MutableLiveData<Resource<User>>()
    /**
     * Used only by selectStores to open pump selection; out-of-range and success events go through
     * navigation instead.
     */
    private val navigate = MutableLiveData<Event<FuelNavigation>>()
    private val navigation = MutableLiveData<Event<FuelNavigation>>()
    private val rewardsState = MutableLiveData<FuelRewards>()
    private val selectedCarWashLv = MutableLiveData<CarWash>()
    /**
     * Replaced as a whole on the main dispatcher in loadRewards; holds only affordable point
     * rewards and promotional offers tagged for fuel.
     */
    private val rewardsList: MutableList<Reward> = ArrayList()
    /**
     * Id from selectReward; updateAppliedReward matches it again after each reward reload.
     */
    private var rewardId: Long = RewardDefaults.noRewardId()
    private val paymentMethodsState = MutableLiveData<PaymentMethodsState>()
    private val ctaState = MutableLiveData<FuelCTAState>()
    private val discounts = MutableLiveData<List<Discount>>()
    /**
     * -1 means no pump is chosen, which keeps the CTA disabled.
     */
    private var selectedPump: Int = -1

    private val _isLoading = MutableLiveData(false)
    private val isLoadingLiveData: LiveData<Boolean> = _isLoading


    private val errors = MutableLiveData<Event<Throwable>>()
    private val ctaMediator = MediatorLiveData<Int>()
    private val carWashesMediator = MediatorLiveData<List<CarWash>>()
    /**
     * Cache for loadWashProducts; filled once and then reused.
     */
    private val washProducts = mutableListOf<AppWashProduct>()
    private val inProgress = MutableLiveData(false)

    init {
        // Each user emission is passed to the callback registered on observeUser, which forwards
        // it to onUserChanged.
        subscription = userRepository.observeUser().I { userResource ->
            onUserChanged(userResource)
        }


        // The step count depends on both the reward list and the store, so both sources recompute
        // it.
        ctaMediator.addSource(rewardsState) {
            updateStepCount()
        }
        ctaMediator.addSource(fuelStore) {
            updateStepCount()
        }


        // MediatorLiveData only forwards sources while it has an active observer, so car washes
        // load only while getCarWashes is observed.
        carWashesMediator.addSource(fuelStore) { fuelStore ->
            loadCarWashes(fuelStore)
        }



        // Choosing or clearing a wash adds or removes the wash discount; the collector runs until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            selectedCarWashLv.asFlow().collect { updateDiscounts() }
        }

        // A user emission can change the welcome or member discount.
        viewModelScope.launch {
            userResource.asFlow().collect { updateDiscounts() }
        }

    }


    fun getCtaMediator(): MediatorLiveData<Int> {
        return ctaMediator
    }

    fun getCarWashes(): LiveData<List<CarWash>> = carWashesMediator

    // 3 steps without rewards, 4 with; one fewer when the store has no car wash
    private fun updateStepCount() {
        val steps = if (rewardsList.size == 0) 3 else 4
        val store = fuelStore.value
        // Example: two rewards and a store without a car wash gives 4 - 1 = 3.
        ctaMediator.value = if (store == null || !CarWashRules.hasCarWash(store)) steps - 1 else steps
    }

    // Pairs the three cheapest-first wash products with the store's three wash prices
    private fun loadCarWashes(
        fuelStore: FuelStore
    ) {
        viewModelScope.launch {
            val washes = mutableListOf<CarWash>()
            // Loaded before the store check, so the product cache is filled even for stores
            // without a car wash.
            val products = loadWashProducts().sortedBy { it.price }
            if (CarWashRules.hasCarWash(fuelStore)) {
                val sales = fuelStore.carWashPrices.sortedBy { it.price }
                // Both lists must hold exactly three entries; any other size leaves washes empty,
                // and an empty list is posted.
                if (sales.size == 3 && products.size == 3) {
                    (0..2).forEach { index ->
                        val fourth = index == 2
                        val product = products[index]
                        val sale = sales[index]
                        val descriptions = product.descriptions
                            .take(if (fourth) 3 else 1)
                            .joinToString(separator = "\n\n")

                        washes.add(
                            CarWash(
                                product.title,
                                sale.washType,
                                descriptions,
                                sale.price,
                                fourth,
                                product.title
                            )
                        )
                    }
                }
            }
            // Reorders cheapest, middle, dearest into cheapest, dearest, middle; prices 5, 8, 12
            // are shown as 5, 12, 8.
            if (washes.size == 3) Collections.swap(washes, 1, 2)
            carWashesMediator.postValue(washes)
        }

    }

    private fun isFuelStoreInRange(location: Location?): Boolean {
        // With no chosen store the check fails, so loadFuel navigates to the out-of-range screen.
        val store = fuelStore.value ?: return false
        return isStoreInRange(store, location)
    }

    /**
     * A store counts as in range when its radius is not above zero, when its geofence is off, or
     * when the distance is within the radius.
     */
    private fun isStoreInRange(store: FuelStore, location: Location?): Boolean {
        val rangeMeters = store.geofenceRadius
        if (!(rangeMeters > 0)) return true
        if (!store.isGeofenceEnabled) return true
        val distance = distanceTo(store, location)
        return distance <= store.geofenceRadius
    }

    private fun distanceTo(store: FuelStore, locationB: Location?): Double {
        // A missing location gives distance 0, which passes every radius check.
        if (locationB == null) {
            return 0.0
        }

        return store.location.distanceTo(locationB).toDouble()
    }

    // Falls back to the bundled products when the repository fails
    private suspend fun loadWashProducts(): List<AppWashProduct> {
        // Returns the cached list as soon as it has items; an empty result is never cached, so the
        // next call tries again.
        if (washProducts.isNotEmpty()) return washProducts

        val testWashProducts = mutableListOf<AppWashProduct>()
        try {
            // Any failure here, including an empty answer from the repository followed by a later
            // error, is logged and replaced by the bundled defaults.
            testWashProducts.addAll(washRepository.getWashProducts())
        } catch (throwable: Throwable) {
            Logger.error(throwable)
            val context = getApplication<Application>().applicationContext
            testWashProducts.addAll(DefaultWashProducts.load(context))
        }

        washProducts.addAll(testWashProducts)
        return testWashProducts
    }

    private suspend fun loadRewards() {

        // The offer loading and mapping run on IO; any exception anywhere in it yields an empty
        // reward list.
        val products = withContext(Dispatchers.IO) {
            try {
                val loyaltyOffers = appLoyaltyRepository.getLoyaltyOffers()
                // Member offers never enter the list; they only decide fuelReward.
                val combos = loyaltyOffers.memberOffers.map { offer ->
                    Mappers.toReward(offer, true)
                }
                fuelReward = combos.firstOrNull { it.hasTag(OfferTag.FUEL) }

                // Only point rewards the balance can pay for are kept; example: balance 300 keeps
                // costs 100 and 300 but drops 500.
                val points = loyaltyOffers.pointRewards.filter { offer ->
                    offer.pointCost <= loyaltyOffers.pointBalance
                }.map { offer ->
                    val reward = Mappers.toReward(offer)
                    // The offer id becomes the reward code before sorting by cost.
                    reward.assignCode(offer.id.toString())
                    reward
                }.sortedBy { it.cost }
                val discounts = loyaltyOffers.promotionalOffers.map { offer ->
                    Mappers.toReward(offer, true)
                }

                (points + discounts)
                    .filter { product -> product.hasTag(OfferTag.FUEL) && !product.hasTag(OfferTag.HIDE) }
            } catch (throwable: Throwable) {
                emptyList()
            }
        }

        // Switches to Main so the list is replaced and the dependent state is derived from it in
        // one pass.
        withContext(Dispatchers.Main) {
            rewardsList.clear()
            rewardsList.addAll(products)
            updateAppliedReward()
            updateDiscounts()
            updateRewardsState()
        }

    }

    /**
     * An id that is not in the list, or the no-reward id, leaves the applied reward unchanged.
     */
    private fun updateAppliedReward() {
        if (rewardId != RewardDefaults.noRewardId()) {
            rewardsList.firstOrNull { it.id == rewardId }?.let {
                appliedReward = it
            }
        }
    }

    fun getDiscounts(): LiveData<List<Discount>> = discounts

    private fun updateRewardsState() {
        // toList copies the rewards, so later changes to rewardsList do not alter an emitted
        // state.
        rewardsState.postValue(rewardsList.let {
            FuelRewards(
                rewards = it.toList(),
                appliedReward = appliedReward
            )
        })
    }

    /**
     * Builds up to three entries in this order: combined reward discount, car wash discount, then
     * welcome or member discount.
     */
    private fun updateDiscounts() {
        val discounts = mutableListOf<Discount>()
        // Combine all modifiers
        var combinedDiscount = 0.0

        appliedReward?.let { appliedRewardItem ->
            appliedRewardItem.discountTags?.let { discountText ->
                val discountValue = parseDiscount(discountText)
                combinedDiscount += discountValue
            }
        }


        // Example: an applied "discount-5" plus an auto-applied "discount-10" gives one entry of
        // 0.15.
        rewardsList.filter {
            it.isAutoApplied
        }.forEach {
            it.discountTags?.let { discountText ->
                val discountValue = parseDiscount(discountText)
                combinedDiscount += discountValue
            }
        }
        if (combinedDiscount > 0.0) {
            discounts.add(
                Discount(
                    combinedDiscount,
                    resourcesProvider.getString(R.string.fuel_reward_discount)
                )
            )
        }

        // Any selected wash adds a flat 0.20 entry.
        if (selectedCarWashLv.value != null) {
            discounts.add(
                Discount(
                    0.20,
                    resourcesProvider.getString(R.string.fuel_car_wash_discount)
                )
            )
        }
        (userResource.value?.data as? UserModel)?.let { userModel ->
            fuelReward?.let {
                val combinedValue = if (userModel.isWelcomeEligible) {
                    0.25
                } else {
                    0.05
                }
                discounts.add(
                    Discount(
                        combinedValue,
                        resourcesProvider.getString(
                            if (userModel.isWelcomeEligible) R.string.fuel_welcome_discount
                            else R.string.fuel_member_discount
                        )
                    )
                )
            }
        }

        // postValue allows this to run from the IO coroutines as well as from Main.
        this.discounts.postValue(discounts)
    }

    private fun parseDiscount(discountText: String): Double {
        // Reads the number after "discount-" in a comma-separated list ("discount-5" -> 0.05)
        for (part in discountText.split(",")) {
            // Only the first part that contains "discount" and a dash is used; a later match is
            // ignored.
            if (part.contains("discount")) {
                val discount = part.split("-")
                if (discount.size > 1) {
                    // The text after the first dash must be a whole number, or toInt throws;
                    // "discount-10-x" yields 0.10.
                    return discount[1].toInt() / 100.0
                }
            }
        }
        return 0.0
    }

    private suspend fun loadFuelStore(store: Store): FuelStore? {
        val result = try {
            // After an earlier failure for this store the lookup is limited to the cache.
            val preference = if (StoreHelper.isFuelLookupFailed(store))
                ScheduleSource.CACHE
            else
                ScheduleSource.CACHE_PREFERRED
            fuelRepository.getFuelStore(
                StoreKey(store.storeNumber),
                preference
            )
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Failed to load fuel store for $store")
            // Marks the store so the next lookup uses the cache only; a null result drops the
            // store from the fueling search.
            StoreHelper.markFuelLookupFailed(store)
            null
        }
        return result
    }

    private suspend fun loadPayments() {
        withContext(Dispatchers.IO) {
            // A failed fetch becomes an empty list, and every item that is not a saved card is
            // dropped.
            val results = async {
                try {
                    paymentMethodRepository.getPaymentMethods()
                } catch (throwable: Throwable) {
                    emptyList()
                }
            }.await().filterIsInstance<PaymentListItem.Saved.Card>()

            val paymentMethods = results.map { paymentMethod ->
                val payment = Mappers.toPaymentCard(paymentMethod.card)
                // When no card is chosen, the first card is selected and remembered; later cards
                // are then compared with it.
                if (selectedPayment == null) {
                    selectedPayment = payment
                    CardPaymentMethod(payment, isSelected = true)
                } else {
                    CardPaymentMethod(
                        payment,
                        isSelected = payment == selectedPayment
                    )
                }
            }
            paymentMethodsState.postValue(
                PaymentMethodsState(
                    state = PaymentMethodsHeader.create(),
                    paymentMethods = paymentMethods,
                    enabled = true
                )
            )
            // Refreshes the CTA, which needs a chosen card as well as a chosen pump.
            updateCtaState()
        }
    }

    /**
     * Only the first entry with both a user point and a fuel store is checked; when that store is
     * out of range, nothing is posted.
     */
    fun selectStores(storeItems: List<StoreListItem.StoreEntry>) {
        for (item in storeItems) {
            val ltd = item.userLocation.point ?: continue
            val s = item.fuelStore ?: continue
            val location = GeoPoints.toLocation(ltd)
            if (isStoreInRange(s, location)) {
                navigate.postValue(PumpSelectionNavigation.event())
                fuelStore.postValue(s)
            }
            break
        }
    }

    // Uses the first result with a known location; out of range leads to the out-of-range screen
    private fun selectNearestStore(storeItems: List<StoreListItem.StoreEntry>) {
        for (item in storeItems) {
            val ltd = item.userLocation.point ?: continue
            val s = item.fuelStore ?: continue
            if (isStoreInRange(s, GeoPoints.toLocation(ltd))) {
                // The pump is reset only when the store actually changes, so a repeat search for
                // the same store keeps the chosen pump.
                if (fuelStore.value?.storeId != s.storeId) {
                    setSelectedPump(-1)
                    fuelStore.postValue(s)
                }
            } else {
                navigation.postValue(OutOfRangeNavigation.event())
            }
            break
        }
    }

    private fun onUserChanged(userResource: Resource<User>) {

        this.userResource.postValue(userResource)
        if (userResource.data != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Clearing the card first lets loadPayments select the new user's first card.
                selectedPayment = null
                // Runs sequentially, so rewards are posted before payments.
                loadRewards()
                loadPayments()
            }
        }
    }

    fun updateLocation(location: Location) {
        // The search query is built from the device coordinates.
        val request = StoreSearchRequest(
            SearchType.Kind.LOCATION,
            SearchQuery.fromCoordinates(
                Coordinates.format(Coordinates.fromGeoPoint(LocationConverter.toGeoPoint(location)))
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stores = storeRepository.find(request.query, ScheduleSource.ORIGINAL)
                val setup = SearchSetup(StoreListConfig.Mode.NEARBY, true)
                // Each store's fuel data is loaded concurrently and awaited before the nearest
                // store is chosen.
                val results = stores.map { store ->
                    async {
                        store.toStoreItem(setup, ResourceFactory.success(LocationConverter.toGeoPoint(location)))
                    }
                }.awaitAll()
                // Entries without fuel data fail the check, because the null case does not equal
                // true.
                selectNearestStore(results.filter { item ->
                    StoreHelper.isAvailable(item.store) &&
                            item.fuelStore?.let { FuelStoreRules.isFuelingAvailable(it) } == true
                })
            } catch (throwable: Throwable) {
                // Search failures are only logged; the current store is kept.
                Logger.error(throwable, "failed to loadPage($request)")
            }
        }
    }

    fun loadFuel(
        emailReceipt: Boolean,
        location: Location
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _isLoading.postValue(true)
            // Checked against the chosen store with the location passed in, before any reward is
            // redeemed.
            if (!isFuelStoreInRange(location)) {
                navigation.postValue(OutOfRangeNavigation.event())
                _isLoading.postValue(false)
                return@launch
            }
            try {
                // Applies the selected reward before the pump is started
                appliedReward?.let { reward ->
                    appLoyaltyRepository.redeemReward(reward.id)
                }
                val sessionId = CardTokenizer.createSessionId()
                // If redeeming the reward throws, fueling is never started and the error is posted
                // instead.
                val transactionId = fuelRepository.startFueling(
                    buildFuelRequest(emailReceipt, sessionId, location)
                )
                navigation.postValue(
                    FuelSuccessNavigation(
                        transactionId,
                        selectedPayment?.label ?: "",
                        selectedCarWashLv.value?.washType ?: ""
                    ).toEvent()
                )
            } catch (e: Throwable) {
                Logger.error(e)
                errors.postValue(Event(e))
            }
            // Reached after both success and failure, so the loading flag is always cleared.
            _isLoading.postValue(false)
        }
    }

    private fun buildFuelRequest(
        emailReceipt: Boolean,
        sessionId: String,
        location: Location,
    ): FuelRequest {
        // An unchosen pump is sent as -1, a missing card as -1, and a missing store id or phone
        // number as an empty string.
        val pump = selectedPump
        val wash = selectedCarWashLv.value

        return FuelRequest(
            pump = pump,
            emailReceipt = emailReceipt,
            phoneReceipt = null,
            carWashType = wash?.washType,
            userPhoneNumber = userResource.value?.data?.contactNumber ?: "",
            paymentMethodId = selectedPayment?.id ?: -1L,
            storeId = fuelStore.value?.storeId ?: "",
            sessionId = sessionId,
            latitude = location.latitude,
            longitude = location.longitude
        )
    }

    fun getErrors(): LiveData<Event<Throwable>> = errors

    fun getNavigate(): LiveData<Event<FuelNavigation>> = navigate

    fun getRewardsState(): LiveData<FuelRewards> = rewardsState

    fun getFuelStore(): LiveData<FuelStore> = fuelStore

    fun getInProgress(): LiveData<Boolean> = inProgress

    fun getIsLoading(): LiveData<Boolean> = isLoadingLiveData

    fun getPaymentMethods(): LiveData<PaymentMethodsState> = paymentMethodsState

    fun getNavigation(): LiveData<Event<FuelNavigation>> = navigation

    fun getSelectedPump(): Int = selectedPump

    fun getUserResource(): LiveData<Resource<User>> {
        return userResource
    }

    fun getCtaState(): LiveData<FuelCTAState> = ctaState

    fun getCarWashLive(): LiveData<CarWash> {
        return selectedCarWashLv
    }

    fun refreshPaymentMethods() {
        viewModelScope.launch(Dispatchers.IO) {
            loadPayments()
        }
    }

    /**
     * Also recomputes the CTA, so resetting to -1 disables it.
     */
    fun setSelectedPump(pump: Int) {
        this.selectedPump = pump
        updateCtaState()
    }

    /**
     * A null wash removes the wash discount through the collector set up in init.
     */
    fun selectCarWash(carWash: CarWash?) {
        selectedCarWashLv.postValue(carWash)
    }

    /**
     * An unknown id keeps the reward that was applied before.
     */
    fun selectReward(rewardId: Long) {
        this.rewardId = rewardId
        updateAppliedReward()
        updateDiscounts()
        updateRewardsState()
    }

    /**
     * Choosing a card rebuilds the selection flags on the current list; null clears the card; any
     * other method type only refreshes the CTA.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod is CardPaymentMethod) {
            selectedPayment = paymentMethod.card
            paymentMethodsState.value?.let { currentState ->
                updatePaymentMethods(currentState.paymentMethods)
            }
        } else if (paymentMethod == null) {
            selectedPayment = null
        }
        updateCtaState()
    }

    fun toggleReward(reward: Reward) {
        if (reward.isAutoApplied) return // Auto-applied rewards can't be toggled

        // Toggling the applied reward clears it; toggling any other reward replaces it.
        appliedReward = if (reward == appliedReward) null else reward
        updateDiscounts()
        updateRewardsState()
    }

    /**
     * The fuel store can be null when its lookup failed; such entries are filtered out in
     * updateLocation.
     */
    suspend fun Store.toStoreItem(
        locationSearchSetup: SearchSetup,
        userLocation: Resource<out GeoPoint>
    ): StoreListItem.StoreEntry {
        val loadedFuelStore = loadFuelStore(this)
        return StoreListItem.StoreEntry(this, locationSearchSetup, UserLocation(userLocation.data), loadedFuelStore)
    }

    private fun updateCtaState() {
        ctaState.postValue(
            FuelCTAState(
                isEnabled = selectedPump != -1 && selectedPayment != null,
                pumpNumber = selectedPump
            )
        )
    }

    /**
     * Drops methods that are not cards and marks only the card equal to selectedPayment as
     * selected.
     */
    private fun updatePaymentMethods(paymentMethods: List<PaymentMethod>) {
        val updated = paymentMethods.filterIsInstance<CardPaymentMethod>().map { method ->
            if (selectedPayment == null) {
                selectedPayment = method.card
                CardPaymentMethod(method.card, isSelected = true)
            } else {
                CardPaymentMethod(method.card, isSelected = method.card == selectedPayment)
            }
        }
        paymentMethodsState.postValue(
            PaymentMethodsState(
                state = PaymentMethodsHeader.create(),
                paymentMethods = updated,
                enabled = true
            )
        )
    }


    override fun onCleared() {
        subscription?.unsubscribe()
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.postValue(isLoading)

    }

    /**
     * Besides clearing the loading flag, it sends the user to the out-of-range screen.
     */
    fun clearLoading() {
        _isLoading.postValue(false)
        navigation.postValue(OutOfRangeNavigation.event())
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress.postValue(inProgress)
    }


    /**
     * A snapshot of the reward list with the reward currently applied.
     */
    data class FuelRewards(
        val rewards: List<Reward>,
        val appliedReward: Reward?,
    )

    /**
     * pumpNumber is -1 when no pump is chosen.
     */
    data class FuelCTAState(
        val isEnabled: Boolean,
        val pumpNumber: Int
    )
}
