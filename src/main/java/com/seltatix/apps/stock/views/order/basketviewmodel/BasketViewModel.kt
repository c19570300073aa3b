/*
 * Holds the state of the checkout basket screen. It mirrors the basket kept by the shared basket
 * service into observable streams for basket, payment, user, loading and one-shot events, and
 * turns user actions into basket service calls. Basket changes arrive on the main thread: the
 * first one builds the basket data and loads rewards, recommendations and payment methods, and
 * later ones rerun the tip, menu and readiness update. Updates to existing basket data go through
 * changeBasketData under one mutex, while payment data sits in an atomic reference mirrored to
 * saved state. Background work runs in a child scope that is cancelled when the basket is cleared
 * or an order is placed, and a flag drops basket changes while an order is being submitted.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basketchange.BasketChange
import basketchange.ProductBasketChange
import basketmodel.BasketData
import basketmodel.BasketUiEvent
import basketmodel.CashPaymentMethod
import basketmodel.CheckoutConfirmationEvent
import basketmodel.ConfirmHandOffEvent
import basketmodel.CreditCardPaymentMethod
import basketmodel.CustomizeProductEvent
import basketmodel.EmptyBasketEvent
import basketmodel.ErrorEvent
import basketmodel.GiftCardPaymentMethod
import basketmodel.LoginErrorEvent
import basketmodel.OrderPlacedEvent
import basketmodel.PaymentMethod
import basketmodel.PaymentsData
import basketmodel.ProceedToCheckoutEvent
import basketmodel.RewardItem
import basketmodel.SameStoreEvent
import basketmodel.StoreChangedEvent
import basketmodel.TimeAutoSelectedEvent
import basketmodel.UserState
import basketmodel.adjustToBasket
import basketmodel.createBasketPayment
import basketmodel.deselectAll
import basketmodel.hasTip
import basketmodel.isAccountError
import basketmodel.isAuthenticationError
import basketmodel.mergePaymentMethods
import basketmodel.recalculateForBasket
import basketmodel.toAppWashCode
import basketmodel.toBasketBillingSchemes
import basketmodel.toCheckoutCreditCard
import basketmodel.toOfferRewardItem
import basketmodel.toRewardItem
import basketmodel.withDefaultSelection
import basketmodel.withoutCreditCards
import basketsource.BasketDataSource
import basketstorage.LocalBasketDataSource
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.views.order.checkout.AmountTip
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestUser
import com.seltatix.apps.stock.views.order.checkout.PercentTip
import com.seltatix.apps.stock.views.profile.paymentmethods.PaymentMethodItem
import com.seltatix.drabelio.feature.location.search.isScheduleAvailable
import core.MenuItem
import core.OrderExtras
import event.Event
import guest.AppGuestRepository
import handoff.HandOffData
import handoff.TakeOutHandOffData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loyalty.AppLoyaltyRepository
import loyalty.RewardCategory
import orderresult.toRecentOrder
import ordersubmit.OrderSubmitRepository
import org.joda.time.DateTime
import payment.PaymentRepository
import repository.Optional
import repository.UserRepository
import schedule.ScheduleRepository
import scheduling.ScheduleSource
import services.BasketService
import services.ProductMenuService
import storage.ApplicationUser
import storestatus.isStoreOpen
import timber.log.Timber
import tips.calculateTip
import transfer.BasketTransferException
import transfer.BasketTransferManager
import utils.BillingConfig
import utils.fetchMenu
import utils.isOpenAt
import utils.isRewardApplied
import utils.isWashProduct
import utils.needsCheckoutConfirmation
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The repositories are called from background coroutines. The saved state handle keeps the payment
 * data under "BasketKey", so it can be restored in init.
 */
class BasketViewModel(
    private val userRepository: UserRepository,
    private val appLoyaltyRepository: AppLoyaltyRepository,
    private val paymentMethodRepository: PaymentRepository,
    private val drabeLioOrderSubmitRepository: OrderSubmitRepository,
    private val appGuestRepository: AppGuestRepository,
    private val storeScheduleRepository: ScheduleRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object

    /**
     * Holds the RxJava subscriptions made in init. onCleared clears them so the user and basket
     * streams stop calling into this object.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Stays true for the body of placeOrder's coroutine. While it is true, the init subscription
     * drops every basket change, so the service altering or emptying the basket during submission
     * neither rebuilds nor clears the screen state.
     */
    private val isSubmittingOrder = AtomicBoolean(false)

    private val basketDataSource: BasketDataSource = LocalBasketDataSource()
    /**
     * Moves the basket to another store or hand-off in applyHandOff. It is built over the same
     * local data source that placeOrder uses to apply order extras.
     */
    private val basketTransfer = BasketTransferManager(basketDataSource)

    /**
     * A var because clearBasketState cancels it, and the next non-null basket change replaces it
     * with a fresh scope from createScope.
     */
    private var scope = createScope()
    /**
     * Serialises changeBasketData. Concurrent coroutines (rewards, recommendations, basket
     * updates) each read the latest basket data before writing, so none overwrites the fields
     * another has just set.
     */
    private val mutex = Mutex()

    /**
     * The current basket data, readable from any thread. Null means no basket has been built yet,
     * and that sends the next basket change to createBasketData instead of to an update. The
     * LiveData below only carries the value to observers.
     */
    private val basketDataReference = AtomicReference<BasketData>()
    private var basketData = MutableLiveData<BasketData>()

    private val paymentsDataReference = AtomicReference<PaymentsData>()
    /**
     * Obtained from the saved state handle, so each value posted here is also written back under
     * "BasketKey". paymentsDataReference above serves synchronous reads.
     */
    private var paymentsData: MutableLiveData<PaymentsData> = savedStateHandle.getLiveData("BasketKey")

    /**
     * Holds the tip selection that applyTip reads and that ProceedToCheckoutEvent carries.
     * createBasketData resets it to a fresh UserState.
     */
    private val userStateReference = AtomicReference(UserState())
    /**
     * Optional.None means no logged-in user. loadPaymentsData and postError treat a missing value
     * the same way.
     */
    private val userData = MutableLiveData<Optional<ApplicationUser>>()

    private val basketLoading = MutableLiveData(false)
    /**
     * basketLoading drives the busy state for basket edits. orderSubmitting drives it for order
     * submission and checkout validation.
     */
    private val orderSubmitting = MutableLiveData(false)

    private val uiEvent = MutableLiveData<Event<BasketUiEvent>>()

    init {
        // The basket data published here has hasProducts false and is not stored in
        // basketDataReference. The first non-null basket change therefore still runs
        // createBasketData and loads rewards and payments.
        val basket = getBasket()
        if (basket == null) {
            uiEvent.value = EmptyBasketEvent.toEvent()
        } else {
            basketData.value = BasketData(basket, hasProducts = false)
        }

        userData.value = userRepository.getCurrentUser()?.let {
            Optional.Some(it as ApplicationUser)
        } ?: Optional.None

        // The LiveData already carries a restored value. This seeds the atomic reference that
        // synchronous reads such as requirePaymentsData and setPaymentMethods use.
        val savedPaymentsData = savedStateHandle.get<PaymentsData>("BasketKey")
        if (savedPaymentsData != null) {
            paymentsDataReference.set(savedPaymentsData)
        }

        // postValue lets the emission come from whatever thread observeUser emits on.
        disposables.add(userRepository.observeUser().subscribe { user ->
            @Suppress("UNCHECKED_CAST")
            userData.postValue(user as Optional<ApplicationUser>)
        })

        // Emissions are moved to the main thread, so the LiveData value writes in createBasketData
        // are allowed there.
        disposables.add(
            BasketService.sharedInstance().basketChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { basket ->
                    if (!isSubmittingOrder.get()) {
                        if (basket == null) {
                            // A null basket from the service means it was cleared, so every cached
                            // state is dropped and running work is cancelled.
                            clearBasketState()
                        } else {
                            // A previous clear cancelled the scope, and work for the new basket
                            // needs a live one.
                            if (!scope.isActive) {
                                scope = createScope()
                            }
                            if (basketDataReference.get() == null) {
                                createBasketData(basket)
                            } else {
                                launchBasketUpdate()
                            }
                        }
                    }
                })
    }

    fun getBasketData(): LiveData<BasketData> = basketData
    fun getUiEvents(): LiveData<Event<BasketUiEvent>> = uiEvent
    /**
     * Backed by saved state, so a restored screen sees the last payment data before any load
     * finishes.
     */
    fun getPaymentsData(): LiveData<PaymentsData> = paymentsData
    fun getUserData(): LiveData<Optional<ApplicationUser>> = userData

    /**
     * Valid means the basket has products and every one of them is found in the menu's product map
     * and is a wash product. A product missing from the map makes the basket invalid. A missing
     * basket gives an empty list to all(), so it counts as valid.
     */
    fun isBasketValid(): Boolean {
        if (getBasket()?.products?.isEmpty() == true) {
            return false
        }
        return (getBasket()?.products ?: emptyList())
            .all {
                ProductMenuService.sharedInstance().productsMap[it.productId]
                    ?.let { product -> isWashProduct(product) } == true
            }
    }

    fun hasBasket(): Boolean =
        getBasket()?.let { true } ?: false

    fun getBasketLoading(): LiveData<Boolean> = basketLoading
    fun getOrderSubmitting(): LiveData<Boolean> = orderSubmitting

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The SupervisorJob is a child of viewModelScope's job. Clearing the ViewModel cancels it, and
     * a failing launch does not cancel its siblings. Cancelling this scope leaves viewModelScope
     * running.
     */
    private fun createScope(): CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob(viewModelScope.coroutineContext.job))

    /**
     * Drops the cached payment, basket and user state and cancels all work in the current scope.
     * On placeOrder's success path that includes the calling coroutine itself.
     */
    private fun clearBasketState() {
        paymentsDataReference.set(null)
        basketDataReference.set(null)
        userStateReference.set(null)
        scope.cancel()
    }

    private fun createBasketData(basket: Basket) {
        // Building twice would fire duplicate reward and payment loads. The check throws
        // IllegalStateException instead.
        check(basketDataReference.get() == null) { "createBasketData() called with non empty basket data." }

        // readyToCheckout is computed from whatever payment data is cached at this moment:
        // restored state or none. updateBasket recomputes it later.
        val data = BasketData(basket, hasProducts = hasProducts(basket), readyToCheckout = isReadyToCheckout())
        basketLoading.value = false
        basketDataReference.set(data)
        basketData.value = data
        userStateReference.set(UserState())
        onBasketCreated(data)
    }

    private fun hasProducts(basket: Basket): Boolean = basket.products.isNotEmpty()

    /**
     * Runs three steps in order on the default dispatcher: rewards, then recommendations, then
     * payment methods. The first two land on the latest basket data through changeBasketData. A
     * payment loading failure is posted through postError. loadRewards turns its own failures into
     * an empty list.
     */
    private fun onBasketCreated(data: BasketData) {
        Timber.d("onBasketCreated(${data.basket.basketId})")
        scope.launch(Dispatchers.Default) {
            val rewards = loadRewards()
            changeBasketData("Add applicable rewards") { basketData: BasketData ->
                basketData.copy(rewards = rewards)
            }

            val products = fetchRecommendations(data.basket, data.store)
            changeBasketData("Add recommendations") { basketData: BasketData ->
                basketData.copy(recommendations = products)
            }

            try {
                applyPaymentsData(data.basket, loadPaymentsData())
            } catch (throwable: Throwable) {
                postError(throwable)
            }
        }
    }

    /**
     * With cached payment methods, the cards and gift cards the user added this session (isNew)
     * are missing from the freshly loaded list. They are appended before the merge with the
     * current selections. For example, loaded [A, B] and current [A selected, new C] merge from
     * [A, B, C]. With no cached methods, the loaded list gets its default selection. Either way
     * the list is adjusted to the basket and hasPositiveTotal is recomputed.
     */
    private fun applyPaymentsData(basket: Basket, loadedPaymentsData: PaymentsData) {
        val currentPaymentMethods = paymentsDataReference.get()?.paymentMethods ?: emptyList()

        val allPaymentMethods = loadedPaymentsData.paymentMethods
        val paymentMethods = if (currentPaymentMethods.isNotEmpty()) {
            val creditMethods = currentPaymentMethods
                .filter { it is CreditCardPaymentMethod && it.isNew }

            val giftCardMethods = currentPaymentMethods
                .filter { it is GiftCardPaymentMethod && it.isNew }

            adjustToBasket(
                mergePaymentMethods(allPaymentMethods + creditMethods + giftCardMethods, currentPaymentMethods),
                basket
            )
        } else {
            adjustToBasket(withDefaultSelection(allPaymentMethods), basket)
        }

        setPaymentsData(PaymentsData(loadedPaymentsData.basketPayment, paymentMethods, hasPositiveTotal()))
    }

    private suspend fun loadRewards(): List<RewardItem> = withContext(Dispatchers.Default) {
        try {
            val loyaltyState = appLoyaltyRepository.getLoyaltyState()
            val oloRewards = BasketService.sharedInstance().loyaltyRewards

            // Keeps only the rewards the user can afford. With 500 available points, a 600-point
            // reward is dropped and a 500-point one is kept. Offers skip the points filter and
            // follow the sorted rewards in their own order.
            val availableRewards = loyaltyState.rewards
                .filter { it.points <= loyaltyState.availablePoints }
                .map { toRewardItem(it) }
                .sortedBy { it.id }

            val offers = loyaltyState.offers
                .map { toOfferRewardItem(it) }

            (availableRewards + offers)
                .filter {
                    // && binds tighter than ||, so food and dashcash rewards always pass, and wash
                    // rewards pass only when hasWashProducts is true.
                    it.isInCategory(
                        RewardCategory.FOOD,
                        RewardCategory.DASHCASH
                    ) || it.isInCategory(RewardCategory.WASH) && hasWashProducts()
                }
                .mapNotNull { reward ->
                    // Only rewards known to the basket service are kept, with its reference applied
                    oloRewards.firstOrNull { olo -> reward.id.toString() == olo.externalReference }
                        ?.let { loyaltyReward ->
                            reward.applyReference(loyaltyReward.reference)
                            reward
                        }
                }
        } catch (e: Throwable) {
            // Any failure of the loyalty or basket service yields no rewards instead of an error
            // event.
            emptyList()
        }
    }

    /**
     * Looks at the whole product menu of the basket's store, not only the items in the basket. It
     * returns false when there is no basket.
     */
    private fun hasWashProducts(): Boolean {
        return getBasket()?.let { basket ->
            ProductMenuService.sharedInstance().allProducts(basket.store)
                .any { product ->
                    isWashProduct(product)
                }
        } ?: false
    }

    private suspend fun loadPaymentsData(): PaymentsData = withContext(Dispatchers.Default) {
        try {
            // With no user, a guest session is ensured before the payment methods are fetched. A
            // failure here is only logged, and loading continues.
            if (userData.value == null || userData.value == Optional.None) {
                appGuestRepository.ensureGuestSession()
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }

        val basketBillingSchemes: List<BillingScheme> = BasketService.sharedInstance().availableBillingSchemes

        // always include the basket payment option
        val basketPayment = createBasketPayment(toBasketBillingSchemes(basketBillingSchemes), BillingConfig.current())

        val savedPaymentMethods = async { paymentMethodRepository.getPaymentMethods() }
        // Only saved credit cards are kept. Other kinds of saved method are filtered out.
        val cards = savedPaymentMethods.await()
            .filterIsInstance<PaymentMethodItem.CreditCard>()
            .map { method -> CreditCardPaymentMethod(toCheckoutCreditCard(method.card)) }

        // Cash is offered only when the basket payment supports it, and it comes after the cards.
        val cash = if (basketPayment.supportsCash())
            listOf(CashPaymentMethod()) else emptyList()
        PaymentsData(
            basketPayment,
            cards + cash,
            hasPositiveTotal(),
        )
    }

    /**
     * A fire-and-forget refresh on the main dispatcher. It reads the service's current basket at
     * run time rather than a captured one. Failures become error or login events through
     * postError.
     */
    private fun launchBasketUpdate() {
        scope.launch(Dispatchers.Main) {
            try {
                val basket = getBasket()
                if (basket != null) {
                    updateBasket(basket)
                }
            } catch (throwable: Throwable) {
                postError(throwable)
            }
        }
    }

    /**
     * basketLoading is set with value, not postValue, so this must be called from the main thread.
     * The finally block clears the flag even after a failure. The default error action posts a
     * plain ErrorEvent, without the login distinction that postError makes.
     */
    private fun launchWithLoading(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        withLoading: Boolean = true,
        errorAction: (Throwable) -> Unit = { uiEvent.postValue(ErrorEvent(it).toEvent()) },
        action: suspend () -> Unit
    ) {
        if (withLoading) {
            basketLoading.value = true
        }
        scope.launch(dispatcher) {
            try {
                action()
            } catch (throwable: Throwable) {
                errorAction(throwable)
            } finally {
                if (withLoading) {
                    basketLoading.postValue(false)
                }
            }
        }
    }

    /**
     * The tip goes first, so the basket data published at the end carries it along with the
     * recalculated payment amounts. The menu load runs off the main thread. Readiness is
     * recomputed from the current payment data.
     */
    private suspend fun updateBasket(basket: Basket) {
        applyTip(basket)

        withContext(Dispatchers.Default) {
            loadProductMenu(basket)
        }

        changeBasketData { basketData: BasketData ->
            basketData.copy(
                basket = basket,
                hasProducts = hasProducts(basket),
                readyToCheckout = isReadyToCheckout()
            )
        }
    }

    private fun loadProductMenu(basket: Basket) {
        val user = userData.value ?: Optional.None
        fetchMenu(ProductMenuService.sharedInstance(), basket.store, user.isPresent())
    }

    /**
     * With no tip selection the tip becomes 0.0, so every update rewrites the basket's tip. An
     * amount tip is used as is. A percent tip is derived from the basket subtotal by calculateTip.
     */
    private fun applyTip(basket: Basket) {
        val userState = getUserState()
        val tip = when (val pt = userState.tipSelection) {
            is AmountTip -> {
                pt.amount
            }

            is PercentTip -> {
                calculateTip(basket.subtotal, pt.percent)
            }

            else -> 0.0
        }
        // Written onto the basket object itself, so later reads of this same basket see the new
        // tip.
        basket.tip = tip

        // Payment amounts are recalculated only when the LiveData already holds payment data.
        paymentsData.value?.paymentMethods?.let { paymentMethods ->
            setPaymentMethods(recalculateForBasket(paymentMethods, basket))
        }
    }

    private suspend fun refreshBasketRecommendations(basket: Basket) {
        val products = fetchRecommendations(basket, basket.store)

        changeBasketData("refreshRecommendations(${basket.basketId})") { basketData: BasketData ->
            basketData.copy(recommendations = products)
        }
    }

    /**
     * runCatching swallows any failure, and the previous recommendations stay in place.
     */
    fun refreshRecommendations(basket: Basket) {
        scope.launch {
            runCatching {
                refreshBasketRecommendations(basket)
            }
        }
    }

    /**
     * The recommendations are the wash products on the given store's menu, filtered on the default
     * dispatcher.
     */
    private suspend fun fetchRecommendations(
        basket: Basket, store: Store,
    ): List<Product> = withContext(Dispatchers.Default) {
        ProductMenuService.sharedInstance().allProducts(store)
            .filter { product -> isWashProduct(product) }
    }

    /**
     * Authentication and account errors become a LoginErrorEvent that carries whether a user is
     * logged in. Every other error becomes a plain ErrorEvent.
     */
    private fun postError(throwable: Throwable) {
        val user = userData.value ?: Optional.None
        if (!isAuthenticationError(throwable) && !isAccountError(throwable)) {
            uiEvent.postValue(ErrorEvent(throwable).toEvent())
        } else {
            uiEvent.postValue(LoginErrorEvent(throwable, user.isPresent()).toEvent())
        }
    }

    /**
     * Replaces the current basket data under the lock and publishes the result.
     */
    private suspend fun changeBasketData(
        reason: String = "",
        updateAction: (BasketData) -> BasketData
    ) {
        val oldBasket: BasketData
        val newBasket: BasketData
        Timber.d("changeBasketData($reason) -> lock data = ${basketDataReference.get()}")
        // The read, the transform and the write happen under the lock, so two updates never both
        // start from the same old value. Mutex is not reentrant, so updateAction must not call
        // changeBasketData.
        mutex.withLock {
            oldBasket = basketDataReference.get()
            newBasket = updateAction(oldBasket)
            basketDataReference.set(newBasket)
            basketData.postValue(newBasket)
        }
        Timber.d("changeBasketData($reason) -> unlock data = ${basketDataReference.get()}")
        print(oldBasket, newBasket)
    }

    /**
     * Only logs the basket ids before and after a change.
     */
    private fun print(a: BasketData, b: BasketData) {
        Timber.d("onBasketChanged(${a.basket.basketId}, ${b.basket.basketId})")
    }

    private fun getUserState(): UserState = userStateReference.get()

    /**
     * Applies update to the current user state and stores the result.
     */
    private fun updateUserState(update: (UserState) -> UserState) {
        userStateReference.set(update(userStateReference.get()))
    }

    /**
     * Does nothing until payment data exists. hasPositiveTotal is re-evaluated against the current
     * basket on every call.
     */
    private fun setPaymentMethods(newPaymentMethods: List<PaymentMethod>) {
        paymentsDataReference.get()
            ?.copy(
                paymentMethods = newPaymentMethods,
                hasPositiveTotal = hasPositiveTotal()
            )
            ?.let { setPaymentsData(it) }
    }

    /**
     * The reference is set first, so synchronous readers see the new data at once. The LiveData,
     * and through it saved state, receives the data later through postValue.
     */
    private fun setPaymentsData(newPaymentsData: PaymentsData) {
        paymentsDataReference.set(newPaymentsData)
        paymentsData.postValue(newPaymentsData)
    }

    /**
     * Every basket read in this class goes through here, so it reflects the service's basket at
     * the moment of the call.
     */
    fun getBasket(): Basket? {
        return BasketService.sharedInstance().basket
    }

    /**
     * Throws NullPointerException when the service holds no basket.
     */
    private fun requireBasket(): Basket {
        return getBasket()!!
    }

    /**
     * Throws NullPointerException before payment data has been set or restored.
     */
    private fun requirePaymentsData(): PaymentsData {
        return paymentsDataReference.get()!!
    }

    /**
     * Basket is ready for checkout;
     * - when there are no positive total or
     * - when any payment method is selected
     */
    private fun isReadyToCheckout(): Boolean =
        !hasPositiveTotal() || paymentsDataReference.get()?.hasSelectedPayment() == true

    /**
     * A missing basket is logged and counted as no positive total. A total of 0.0 gives false and
     * 0.01 gives true.
     */
    private fun hasPositiveTotal(): Boolean =
        try {
            requireBasket().total > 0.0
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            false
        }

    /**
     * Checks synchronously first. A missing basket, missing payment data, or no user with no guest
     * details throws to the caller before any loading state is set. On success it posts
     * OrderPlacedEvent and clears the basket state. On failure it clears any tip, refreshes the
     * basket and posts the error.
     */
    open fun placeOrder(phoneNumber: String, h: CheckoutGuestUser?, f: OrderExtras?) {
        val localBasket = requireBasket()
        val g: PaymentsData = requirePaymentsData()
        val i: Store = localBasket.store
        val user = userData.value ?: Optional.None
        if (!user.isPresent() && h == null) {
            throw IllegalStateException("User should be logged OR guest user info provided.")
        }
        orderSubmitting.postValue(true)
        scope.launch(Dispatchers.Default) {
            try {
                // Set inside the coroutine, and reset in finally whether the submission succeeds
                // or fails.
                isSubmittingOrder.set(true)
                if (f != null) {
                    basketDataSource.applyOrderExtras(
                        getBasket(),
                        f
                    )
                }

                // An order with a zero total is submitted without a card even when one is
                // selected.
                val selectedCard = if (hasPositiveTotal()) {
                    g.paymentMethods.filterIsInstance(CreditCardPaymentMethod::class.java)
                        .firstOrNull { paymentMethod -> paymentMethod.selected }?.card
                } else {
                    null
                }
                // -1 when no card is selected
                val type = selectedCard?.id ?: -1L

                // Guest details take precedence: a non-null h submits a guest order even when a
                // user is logged in.
                val orderSubmitResult = if (h != null) drabeLioOrderSubmitRepository.submitGuestOrder(
                    type,
                    h.firstName,
                    h.lastName,
                    h.emailAddress,
                    h.contactNumber
                ) else drabeLioOrderSubmitRepository.submitOrder(type)

                val order = toRecentOrder(orderSubmitResult)
                order.store = i
                // Codes whose code field is null are dropped before conversion. No wash details
                // gives an empty list.
                val washCodes = orderSubmitResult.washDetails?.codes
                    ?.filter { it.code != null }
                    ?.map { toAppWashCode(it) } ?: emptyList()
                // True unless some store result has failed == true. A null flag or no results
                // leave it true: flags [false, null] give true, while [false, true] give false.
                val washStoreSuccess = orderSubmitResult.washDetails?.storeResults
                    ?.none { it.failed == true } ?: true
                // Reports the basket captured before submission, the first applied reward's name
                // or an empty string, and the selected card's type or "no_payment".
                Analytics.getInstance().trackOrderPlaced(
                    order.orderId,
                    localBasket.products,
                    i.name,
                    localBasket.salesTax,
                    localBasket.appliedRewards.firstOrNull()?.name
                        ?: "",
                    localBasket.total,
                    localBasket.deliveryMode,
                    Analytics.OrderType.FOOD,
                    localBasket.isAsapOrder,
                    localBasket.appliedRewards,
                    selectedCard?.cardType ?: "no_payment"
                )
                // Submitting is cleared before onOrderPlaced, because its clearBasketState cancels
                // the scope this coroutine runs in.
                orderSubmitting.postValue(false)
                onOrderPlaced(i, order, localBasket, washCodes, washStoreSuccess, h)

            } catch (t: Throwable) {
                orderSubmitting.postValue(false)
                val basket = getBasket()
                // A tip left on the service basket after a failed submission is reset to zero. The
                // basket is then refreshed so the screen shows the current values.
                if (basket != null && hasTip(basket)) {
                    clearTip()
                }

                launchBasketUpdate()
                postError(t)
            } finally {
                isSubmittingOrder.set(false)
            }
        }
    }

    /**
     * The event is posted before clearBasketState, because that call cancels the scope running
     * this coroutine.
     */
    private suspend fun onOrderPlaced(
        store: Store,
        recentOrder: RecentOrder,
        basket: Basket,
        washCodes: kotlin.collections.List<AppWashCode>,
        washStoreSuccess: kotlin.Boolean,
        guestUser: CheckoutGuestUser?,
    ) {
        uiEvent.postValue(
            OrderPlacedEvent(
                store,
                recentOrder,
                basket,
                washCodes,
                washStoreSuccess,
                guestUser
            ).toEvent()
        )
        clearBasketState()
    }

    /**
     * In the shown code, only placeOrder's failure path calls this, and only when the basket has a
     * tip.
     */
    private fun clearTip() {
        try {
            BasketService.sharedInstance().updateTip(.0)
        } catch (t: Throwable) {
            // the tip is reset on a best effort basis
        }
    }

    /**
     * The checkout step. It reloads payment data, validates the basket with time recovery enabled
     * and picks the next event for the screen. h is the basket at call time:
     * needsCheckoutConfirmation inspects it and ProceedToCheckoutEvent carries it.
     */
    open fun submitOrder() {
        val h = getBasket()
        if (h == null) {
            uiEvent.postValue(Event<BasketUiEvent>(EmptyBasketEvent))
        } else {
            orderSubmitting.postValue(true)
            scope.launch(Dispatchers.Default) {
                try {
                    applyPaymentsData(requireBasket(), loadPaymentsData())

                    // When a time was picked automatically, the screen is told and checkout stops
                    // here. This branch does not refresh the basket.
                    if (validateBasket(true)) {
                        uiEvent.postValue(TimeAutoSelectedEvent.toEvent())
                    } else {
                        updateBasket(requireBasket())
                        if (needsCheckoutConfirmation(h)) {
                            uiEvent.postValue(CheckoutConfirmationEvent.toEvent())
                        } else {
                            uiEvent.postValue(ProceedToCheckoutEvent(h, getUserState()).toEvent())
                        }
                    }
                } catch (e: Throwable) {
                    // Every failure here, InvalidRewardException and login errors included,
                    // becomes a plain ErrorEvent instead of going through postError.
                    Timber.e(e)
                    uiEvent.postValue(ErrorEvent(e).toEvent())
                } finally {
                    orderSubmitting.postValue(false)
                }
            }
        }
    }

    /**
     * Returns true only when a time was selected automatically after the basket was rejected.
     */
    private suspend fun validateBasket(
        withAutomatedTimeSelectionRecovery: Boolean
    ): Boolean {
        try {
            BasketService.sharedInstance().validateBasket()
        } catch (t: Throwable) {
            Timber.d("validateBasket($withAutomatedTimeSelectionRecovery)", t)

            val isNomException = t is DrabeLioException
            // Only DrabeLioException error code 218 triggers time recovery, and only when recovery
            // is requested. If no time can be picked, the original error is rethrown.
            if (isNomException && (t as DrabeLioException).errorCode == 218 && withAutomatedTimeSelectionRecovery) {
                if (!attemptAutoSelectTime()) {
                    throw t
                }
                return true
            }

            // check for invalid reward error
            if (isNomException) {
                // The invalid-reward case is detected only by this exact message text. It reports
                // the first applied reward's name to analytics and replaces the error with
                // InvalidRewardException.
                if (t.message?.contains("Your selected reward is not valid for this order") == true) {
                    val basket = BasketService.sharedInstance().basket
                    if (basket != null && basket.appliedRewards.isNotEmpty()) {
                        val rewardName = basket.appliedRewards[0].name
                        Analytics.getInstance().trackInvalidReward(rewardName)
                    }

                    throw InvalidRewardException()
                }
            }

            // Any other failure is rethrown unchanged.
            throw t
        }
        // Validation passed, so no recovery took place.
        return false
    }

    /**
     * Returns true after writing a new time wanted to the service. It returns false when there is
     * no basket, no store, no available schedule, or a closed store that will not open today.
     */
    private suspend fun attemptAutoSelectTime(): Boolean {
        Timber.d("attemptToAutoSelectTimeForTheBasket()")

        val basket = getBasket() ?: return false
        val store = basket.store ?: return false
        val scheduleWithMinimumEndTime = storeScheduleRepository.getStoreSchedule(store, ScheduleSource.ORIGINAL)
        if (!isScheduleAvailable(store, scheduleWithMinimumEndTime)) return false

        // An open store orders as soon as possible
        if (isStoreOpen(store)) {
            BasketService.sharedInstance().setTimeWantedAsap()
            return true
        } else {
            // Uses the store's own schedule for the basket's delivery mode, not the repository
            // schedule checked above.
            val schedule = store.getStoreSchedule(this.requireBasket().deliveryMode)
            if (schedule.willOpenToday()) {
                val startTimeForADay = schedule.nextAvailableDay?.startTime!!

                val startTimeForADayInMillis = startTimeForADay.time

                // Keep 30 minutes away from the opening and the closing time
                val thirtyMinutes: Long = 1000 * 60 * 30
                // For a day that opens at 09:00 and closes at 17:00, the window runs from 09:30 to
                // 16:30. 09:30 is used if the schedule is open then, otherwise 16:30.
                val startOfValidTimeRage =
                    startTimeForADayInMillis + thirtyMinutes
                val endOfValidTimeRage =
                    schedule.nextAvailableDay.endTime.time - thirtyMinutes

                val basketTime =
                    if (isOpenAt(
                            schedule,
                            Date(startOfValidTimeRage)
                        )
                    ) BasketTimeWanted(DateTime(startOfValidTimeRage)) else BasketTimeWanted(
                        DateTime(endOfValidTimeRage)
                    )

                BasketService.sharedInstance().setTimeWanted(basketTime)

                return true
            }
        }

        return false
    }

    /**
     * Ignored until payment data exists. Credit cards are single-select among themselves and
     * exclusive with cash. Gift cards toggle, and choosing cash clears every card. The result is
     * adjusted to the basket and published, then a basket update recomputes readiness.
     */
    open fun selectPaymentMethod(selectedPaymentMethod: PaymentMethod) {
        val paymentsData = paymentsDataReference.get() ?: return

        val updatedMethod: List<PaymentMethod> = when (selectedPaymentMethod) {
            is CreditCardPaymentMethod -> {
                // Only the card equal to the chosen one stays selected. Other cards and cash are
                // cleared. Gift card selections are kept, so one card can be combined with gift
                // cards.
                paymentsData
                    .paymentMethods
                    .map { paymentMethod ->
                        when (paymentMethod) {
                            is CreditCardPaymentMethod ->
                                paymentMethod.copy(selected = paymentMethod.card == selectedPaymentMethod.card)

                            is CashPaymentMethod ->
                                paymentMethod.copy(selected = false)

                            else ->
                                paymentMethod
                        }
                    }
            }

            is GiftCardPaymentMethod -> {
                // The matching gift card flips its state: a selected card becomes unselected and
                // the reverse. If no gift card matches, prevValue is null and nothing matches in
                // the map either, so only cash changes.
                val prevValue = paymentsData.paymentMethods
                    .firstOrNull { it is GiftCardPaymentMethod && it.giftCard == selectedPaymentMethod.giftCard }
                paymentsData.paymentMethods
                    .map { paymentMethod ->
                        when {
                            paymentMethod is GiftCardPaymentMethod && paymentMethod.giftCard == selectedPaymentMethod.giftCard ->
                                paymentMethod.copy(selected = prevValue != null && !prevValue.selected)

                            paymentMethod is CashPaymentMethod ->
                                paymentMethod.copy(selected = false)

                            else ->
                                paymentMethod
                        }
                    }
            }

            is CashPaymentMethod -> {
                // Cash takes its selected flag from the passed method, so passing an unselected
                // cash method leaves nothing selected.
                paymentsData
                    .paymentMethods
                    .map { paymentMethod ->
                        when (paymentMethod) {
                            is CreditCardPaymentMethod ->
                                // Deselect all credit cards
                                paymentMethod.copy(selected = false)

                            is GiftCardPaymentMethod ->
                                // Deselect all gift cards
                                paymentMethod.copy(selected = false)

                            is CashPaymentMethod ->
                                paymentMethod.copy(selected = selectedPaymentMethod.selected)
                        }
                    }
            }
        }

        val newPaymentsData = paymentsData.copy(
            paymentMethods = adjustToBasket(updatedMethod, requireBasket())
        )
        setPaymentsData(newPaymentsData)

        launchBasketUpdate()
    }

    /**
     * Selects a saved credit card by id. It clears every selection and drops credit cards, then
     * reloads the payments and appends the card whose id equals cardId as selected. When no loaded
     * card has that id, nothing is published and the cleared list is discarded.
     */
    open fun selectRewardById(cardId: Long) {
        val currentPaymentsData = paymentsDataReference.get() ?: return
        // Built from the payment data at call time, before the reload in the coroutine finishes.
        var paymentMethods: List<PaymentMethod> = withoutCreditCards(deselectAll(currentPaymentsData.paymentMethods))

        scope.launch(Dispatchers.Default) {
            try {
                val loadedPayments = loadPaymentsData()
                    .paymentMethods
                    .filterIsInstance<CreditCardPaymentMethod>()

                loadedPayments.firstOrNull { it.card.id == cardId }
                    ?.let { includedPaymentFromOrder ->
                        paymentMethods = paymentMethods + CreditCardPaymentMethod(
                            includedPaymentFromOrder.card,
                            selected = true
                        )

                        setPaymentMethods(adjustToBasket(paymentMethods, requireBasket()))
                        launchBasketUpdate()
                    }
            } catch (throwable: Throwable) {
                postError(throwable)
            }
        }
    }

    /**
     * Only Product items are handled; any other MenuItem just toggles loading. A product with no
     * options goes straight into the basket. A product with options sends CustomizeProductEvent so
     * the UI can customise it first.
     */
    fun addProduct(product: MenuItem) {
        scope.launch(Dispatchers.Default) {
            basketLoading.postValue(true)
            val menuProduct = product as? Product
            if (menuProduct != null) {
                if (ProductMenuService.sharedInstance().getProductOptions(menuProduct).size == 0) {
                    applyBasketChange(ProductBasketChange.Add(menuProduct))
                } else {
                    uiEvent.postValue(CustomizeProductEvent(menuProduct).toEvent())
                }
            }

            basketLoading.postValue(false)
        }
    }

    /**
     * The change is applied to the current service basket. updateBasket then refreshes the tip,
     * menu and basket data from the basket as it is afterwards. Failures go through postError.
     */
    open fun applyBasketChange(basketChange: BasketChange) {
        basketLoading.postValue(true)

        scope.launch(Dispatchers.Default) {
            try {
                basketChange.applyTo(requireBasket())
                updateBasket(requireBasket())
            } catch (throwable: Throwable) {
                postError(throwable)
            } finally {
                basketLoading.postValue(false)
            }
        }
    }

    /**
     * Does nothing without a basket. Otherwise the transfer runs in the background with loading
     * shown, and failures are posted as ErrorEvent.
     */
    open fun startHandOff(takeOutHandOffData: TakeOutHandOffData) {
        val f = getBasket() ?: return
        launchWithLoading {
            applyHandOff(
                f,
                takeOutHandOffData
            )
        }
    }

    /**
     * A basket with products sends ConfirmHandOffEvent before any transfer. An empty basket hands
     * off at once. With no basket nothing happens.
     */
    fun startTakeOut(takeOutHandOffData: TakeOutHandOffData) {
        val basket = getBasket()
        if (basket != null) {
            if (basket.products.isNotEmpty()) {
                uiEvent.postValue(ConfirmHandOffEvent(takeOutHandOffData).toEvent())
            } else {
                startHandOff(takeOutHandOffData)
            }
        }
    }

    /**
     * Transfers the basket with basketTransfer, installs the result in the service and reports a
     * same-store or store-changed event. A BasketTransferException still carries a basket, which
     * is installed and reported with the items that were not transferred. Other exceptions reach
     * launchWithLoading's error action. Rewards and recommendations are then reloaded for the
     * resulting basket.
     */
    private fun applyHandOff(
        basket: Basket,
        handOffData: HandOffData,
    ) {
        val id = basket.store.id
        val currentTimeWanted = basket.timeWanted

        var wasTimePluginUsed: Boolean
        var newBasket: Basket
        try {
            newBasket = basketTransfer.transfer(basket, handOffData, false)
            BasketService.sharedInstance().setBasket(newBasket)
            // Stores are compared by id. Staying in the same store posts an event without the new
            // basket.
            if (id == newBasket.store.id) {
                uiEvent.postValue(SameStoreEvent.toEvent())
            } else {
                // The time counts as changed when the basket's timeWanted differs from the one
                // read before the transfer.
                wasTimePluginUsed = currentTimeWanted != newBasket.timeWanted

                val uiEvent = StoreChangedEvent(newBasket, wasTimePluginUsed)
                this.uiEvent.postValue(uiEvent.toEvent())

                Analytics.getInstance().trackStoreChanged()
            }
        } catch (ex: BasketTransferException) {
            BasketService.sharedInstance().setBasket(ex.basketTransfer.basket)
            newBasket = ex.basketTransfer.basket
            wasTimePluginUsed = currentTimeWanted != newBasket.timeWanted
            val itemsNotTransferred = ex.basketTransfer.itemsNotTransferred
            val eventCheckoutWarnings = StoreChangedEvent(
                newBasket,
                wasTimePluginUsed,
                itemsNotTransferred.asList()
            )

            uiEvent.postValue(eventCheckoutWarnings.toEvent())
        }

        // Rewards are reloaded in their own coroutine without being awaited, and merged through
        // changeBasketData.
        scope
            .launch(Dispatchers.Default) {
                val rewards = loadRewards()
                changeBasketData("Add applicable rewards") { basketData: BasketData ->
                    basketData.copy(rewards = rewards)
                }
            }

        refreshRecommendations(newBasket)
    }

    /**
     * Works as a toggle. If the passed reward is already applied, the basket's first applied
     * reward is removed. Otherwise the passed reward is applied and tracked. The basket is
     * refreshed either way.
     */
    open fun redeemReward(reward: RewardItem) {
        launchWithLoading(errorAction = { throwable ->
            uiEvent.postValue(ErrorEvent(throwable).toEvent())
        }) {
            // With no basket the block returns early, and launchWithLoading's finally still clears
            // loading.
            val basket = getBasket() ?: return@launchWithLoading
            val loyaltyReward = reward.toLoyaltyReward()
            // An applied reward is removed instead of being applied again
            if (isRewardApplied(basket, loyaltyReward)) {
                BasketService.sharedInstance().removeReward(basket.appliedRewards[0])
            } else {
                BasketService.sharedInstance().applyReward(loyaltyReward)

                Analytics.getInstance().trackRewardApplied(loyaltyReward.name)
            }

            updateBasket(requireBasket())
        }
    }

    /**
     * A null time means as soon as possible. Either way the basket is refreshed afterwards with
     * loading shown.
     */
    open fun setTimeWanted(basketTimeWanted: BasketTimeWanted?) {
        launchWithLoading(Dispatchers.Default) {
            if (basketTimeWanted == null) {
                BasketService.sharedInstance().setTimeWantedAsap()
            } else {
                BasketService.sharedInstance().setTimeWanted(basketTimeWanted)
            }
            updateBasket(requireBasket())
        }
    }
}
