package app.basket2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.BasketAction
import app.basket3.AbsoluteTipData
import app.basket3.PercentTipData
import app.basket3.TipData
import app.common.DateUtils
import app.dashin.CheckoutService
import app.date.GiftCardPaymentMethod
import app.date.PaymentRepository
import app.location2.DeliveryDetails
import app.payment3.AppPaymentMethodsRepository
import app.session2.SessionIdProvider
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestUser
import com.seltatix.libs.drabelio.api.models.toRecentOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.basket6.BasketService
import app.checkout2.BasketTransferException
import app.checkout2.HandOffChangeUseCase
import app.handoff.HandOffData
import app.ordering.BasketManager
import app.ordering.SessionManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import basket.BasketHandOffEvent
import events.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import app.option.Option
import storage.UserStorage

/**
 * Basket screen state, shared by the screens of one activity. The basket itself lives in
 * BasketManager; every basket it saves is published here as BasketData. One-off steps (go to
 * checkout, confirm a removal, show an error) go out through errorEvents.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(
    private val checkoutService: CheckoutService,
    val paymentMethodRepository: PaymentRepository,
    userStorage: UserStorage? = null,
) : ViewModel() {

    val errorEvents = MutableLiveData<ErrorResult<CheckoutStep>>()
    val loadingLiveData = MutableLiveData(false)
    val blockingLiveData = MutableLiveData(false)
    val basketLiveData = MutableLiveData<BasketData>()
    val disclaimerLiveData = MutableLiveData<ErrorResult<String>>()
    val paymentsLiveData = MutableLiveData<PaymentsData>()

    /** The signed-in user (Some) or none, for the checkout form. */
    val uiStateLiveData = MutableLiveData<Option>(Option.None)

    /** Whether Google Pay answered ready to pay on this device. */
    var isGooglePayReady = false
        private set

    var uiState = BasketUserState()
        private set

    private val basketSubscription: Subscription?
    private val userSubscription: Subscription? =
        userStorage?.observeUserState()?.subscribe { uiStateLiveData.postValue(it) }
    private val basketOperations = BasketService()
    private val handOffChange = HandOffChangeUseCase(basketOperations)

    val currentBasket: Basket?
        get() = BasketManager.getInstance()?.currentBasket()

    init {
        // The manager replays its current basket at once; later saves may come from any thread.
        basketSubscription = BasketManager.getInstance()?.observeBasket()?.subscribe { basket ->
            if (basket != null) {
                viewModelScope.launch { basketLiveData.value = dataFor(basket as Basket, basketLiveData.value) }
            }
        }
    }

    fun hasBasket(): Boolean = currentBasket != null

    private fun isLoggedIn(): Boolean = SessionManager.getInstance()?.isAuthenticated() == true

    /**
     * Keeps the rewards and recommendations already loaded; the flags follow the new basket.
     */
    private fun dataFor(basket: Basket, previous: BasketData?): BasketData = BasketData(
        basket = basket,
        rewards = previous?.rewards ?: emptyList(),
        recommendations = previous?.recommendations ?: emptyList(),
        tipData = uiState.selectedTipData,
        canProceedToCheckout = basket.products.isNotEmpty(),
        canSubmitOrder = basket.products.isNotEmpty()
    )

    fun updateUiState(update: (BasketUserState) -> BasketUserState) {
        uiState = update(uiState)
    }

    fun refreshBasketAfterOrder(basket: Basket) {
        paymentsLiveData.value?.paymentMethods?.applyTotals(basket)
        basketLiveData.value = dataFor(basket, basketLiveData.value)
    }

    fun refreshRecommendations(basket: Basket) {
        viewModelScope.launch {
            val products = withContext(Dispatchers.IO) { loadRecommendations(basket, basket.store) }
            // The member's rewards the ordering service finds qualifying for this basket; none for a
            // guest or when the loyalty lookup fails, so loyalty never blocks the basket.
            val rewards = withContext(Dispatchers.IO) {
                runCatching { BasketManager.getInstance().detailedItems.filterIsInstance<LoyaltyReward>().map { it.toOfferReward() } }
                    .getOrDefault(emptyList())
            }
            basketLiveData.value?.let { basketLiveData.value = it.copy(recommendations = products, rewards = rewards) }
        }
    }

    fun postBasketChange(action: BasketAction) {
        loadingLiveData.value = true
        viewModelScope.launch { basketAction(action) }
    }

    /**
     * A product without options goes straight into the basket; one with options opens on the
     * product screen first.
     */
    fun addProduct(product: Product) {
        if (product.modifierCategories.isNullOrEmpty()) {
            postBasketChange(com.seltatix.apps.stock.views.order.basket.ProductEvent.Add(product))
        } else {
            errorEvents.value = AddRecommendedProduct(product).toEvent()
        }
    }

    fun redeemReward(reward: Reward) {
        val basket = currentBasket ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            safeRun({
                val loyaltyReward = reward.toLoyaltyReward()
                // An applied reward is taken off instead of being applied again.
                val applied = basket.appliedRewards.firstOrNull { it.reference == loyaltyReward.reference }
                withContext(Dispatchers.IO) {
                    if (applied != null) BasketManager.getInstance().removeReward(applied)
                    else BasketManager.getInstance().applyReward(loyaltyReward)
                }
                currentBasket?.let { refreshBasketAfterOrder(it) }
            }, { errorEvents.value = CheckoutFailure(it).toEvent() }, showLoading = true)
        }
    }

    /**
     * Validates the basket with the ordering service, then asks for a pickup time (once per
     * basket) or goes on to checkout. An order the service already took is reported apart, so the
     * screen can lead to recent orders.
     */
    fun checkoutAction() {
        if (currentBasket == null) return
        loadingLiveData.value = true
        viewModelScope.launch {
            safeRun({
                withContext(Dispatchers.IO) { BasketManager.getInstance().clearBasket() }
                val validated = currentBasket ?: return@safeRun
                refreshBasketAfterOrder(validated)
                loadPayments()
                errorEvents.value = if (uiState.timeSelectionRequired) {
                    RedeemRewardState.INSTANCE.toEvent()
                } else {
                    ProceedToCheckout(validated, uiState).toEvent()
                }
            }, { error ->
                errorEvents.value = if (error.isOrderAlreadyPlaced()) {
                    BasketSubmitPlacedError(error, isLoggedIn()).toEvent()
                } else {
                    CheckoutFailure(error).toEvent()
                }
            }, showLoading = true)
        }
    }

    /**
     * A basket with products asks before it moves to another store or hand-off mode; an empty one
     * moves at once.
     */
    fun startTakeOut(handOffData: HandOffData) {
        if (currentBasket?.products?.isNotEmpty() == true) {
            errorEvents.value = BasketHandOffEvent(handOffData).toEvent()
        } else {
            startDeliveryHandOff(handOffData)
        }
    }

    /**
     * Moves the basket to the new store or hand-off mode. Products the new store cannot take are
     * left behind and reported with the new basket, as is a changed order time.
     */
    fun startDeliveryHandOff(handOffData: HandOffData) {
        val basket = currentBasket ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            safeRun({
                val event = withContext(Dispatchers.IO) {
                    try {
                        val moved = handOffChange.changeHandOff(basket, handOffData, false)
                        BasketManager.getInstance().setBasket(moved)
                        BasketTransferCompleteEvent(moved, moved.timeWanted != basket.timeWanted)
                    } catch (e: BasketTransferException) {
                        val moved = e.basketTransfer.basket
                        BasketManager.getInstance().setBasket(moved)
                        BasketTransferCompleteEvent(
                            moved, moved.timeWanted != basket.timeWanted, e.basketTransfer.itemsNotTransferred.toList()
                        )
                    }
                }
                refreshBasketAfterOrder(event.newBasket)
                errorEvents.value = event.toEvent()
            }, { errorEvents.value = CheckoutFailure(it).toEvent() }, showLoading = true)
        }
    }

    /**
     * The basket allows a tip when its store takes tips.
     */
    val isTipAllowed: Boolean
        get() = currentBasket?.allowsTip == true

    /**
     * A percent tip is taken of the subtotal and rounded to the cent; an amount is sent as given.
     * The ordering service adds the tip to the basket total.
     */
    fun selectTip(tipData: TipData) {
        val basket = currentBasket ?: return
        val amount = when (tipData) {
            is PercentTipData -> DateUtils.roundTwoDecimals(basket.subtotal * tipData.percent / 100.0)
            is AbsoluteTipData -> tipData.amount
        }
        updateUiState { it.copy(selectedTipData = tipData) }
        loadingLiveData.value = true
        viewModelScope.launch {
            safeRun({
                withContext(Dispatchers.IO) { BasketManager.getInstance().setTipAmount(amount) }
                currentBasket?.let { refreshBasketAfterOrder(it) }
            }, { errorEvents.value = CheckoutFailure(it).toEvent() }, showLoading = true)
        }
    }

    /**
     * The user's saved cards, Google Pay when it answered ready, the gift cards added at this
     * checkout, then paying in store where the basket's billing schemes take it. The card asked for
     * (else the first card) is preselected, or paying in store when there is no card.
     */
    fun loadPayments(selectAccountId: Long? = null) {
        viewModelScope.launch {
            val config = withContext(Dispatchers.IO) {
                runCatching { BasketManager.getInstance().itemList.filterIsInstance<BillingScheme>() }.getOrDefault(emptyList())
            }.billingSchemeFlags()
            val cards = loadList()
                .filterIsInstance<AppPaymentMethodsRepository.AppPaymentMethod.CreditCardPaymentMethod>()
                .map { it.creditCard.toPaymentCard() }
            val giftCards = paymentsLiveData.value?.paymentMethods.orEmpty().filterIsInstance<GiftCardBasketPaymentMethod>()
            val methods: List<CheckoutParcel> = cards.mapIndexed { index, card ->
                CreditCardBasketPaymentMethod(card, isSelected =
                    if (cards.any { it.accountId == selectAccountId }) card.accountId == selectAccountId else index == 0)
            } + listOfNotNull(GooglePayBasketPaymentMethod().takeIf { isGooglePayReady }) + giftCards +
                listOfNotNull(PayInStoreBasketPaymentMethod(isSelected = cards.isEmpty()).takeIf { config.hasPayInStore })
            paymentsLiveData.value = PaymentsData(
                config,
                currentBasket?.let { methods.applyTotals(it) } ?: methods,
                (currentBasket?.total ?: 0.0) > 0.0
            )
        }
    }

    /**
     * A gift card whose balance was looked up on this basket (AddGiftCardActivity's result) joins
     * the payment choice, chosen, and pays what its balance covers.
     */
    fun addGiftCard(card: GiftCardPaymentMethod) {
        val payments = paymentsLiveData.value ?: return
        val basket = currentBasket ?: return
        val giftCard = GiftCardBasketPaymentMethod(
            StoreValueCard2("", card.balance, null, null, 0.0, 0.0, true, card.suffix, false), isNew = true, isSelected = false
        )
        paymentsLiveData.value = payments.copy(paymentMethods = (payments.paymentMethods + giftCard).select(giftCard, basket))
    }

    /**
     * A card just added (its wallet account id): the saved cards are loaded again with it selected.
     */
    fun selectPaymentMethod(accountId: Long) = loadPayments(accountId)

    /** The answer of Google Pay's ready-to-pay check. */
    fun setProcessing(isReadyToPay: Boolean) {
        isGooglePayReady = isReadyToPay
    }

    /**
     * A tapped way to pay: gift cards switch on and off beside the others; a card, Google Pay or
     * paying in store is the one way that pays the rest (BasketUtilsKt.select).
     */
    fun selectPaymentMethod(paymentMethod: CheckoutParcel) {
        val payments = paymentsLiveData.value ?: return
        val basket = currentBasket ?: return
        paymentsLiveData.value = payments.copy(paymentMethods = payments.paymentMethods.select(paymentMethod, basket))
    }

    /**
     * Places the order for the current basket, as the guest whose details were entered or as the
     * signed-in member. A selected card pays the total, Google Pay first asks for its token, and
     * otherwise the order is paid in store. A delivery order first takes the entered instructions.
     */
    fun submitGooglePayOrder(phoneNumber: String, guestUser: CheckoutGuestUser?, deliveryDetails: DeliveryDetails?) {
        val basket = currentBasket ?: return
        val methods = paymentsLiveData.value?.paymentMethods ?: emptyList()
        if (methods.any { it is GooglePayBasketPaymentMethod && it.isSelected }) {
            errorEvents.value = OpenGooglePay(basket.total).toEvent()
            return
        }
        val card = methods.filterIsInstance<CreditCardBasketPaymentMethod>().firstOrNull { it.isSelected }?.creditCard
        blockingLiveData.value = true
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    if (deliveryDetails != null) {
                        BasketManager.getInstance().saveBasket(basketOperations.setAddress(basket, deliveryDetails))
                    }
                    val sessionId = SessionIdProvider.awaitSessionId()
                    val orderId = card?.accountId ?: -1L
                    if (guestUser != null) {
                        checkoutService.submitGuestOrder(
                            orderId = orderId,
                            firstName = guestUser.firstName,
                            lastName = guestUser.lastName,
                            emailAddress = guestUser.emailAddress,
                            contactNumber = guestUser.contactNumber,
                            kountSessionId = sessionId,
                        )
                    } else {
                        checkoutService.submitMemberOrder(orderId = orderId, customerNote = phoneNumber, kountSessionId = sessionId)
                    }
                }
                val washes = response.drabelio?.washes ?: emptyList()
                // The submit reply names no store; the order is the basket's store's.
                val recentOrder = response.toRecentOrder().also { it.store = basket.store }
                errorEvents.value = ProceedToConfirmation(
                    basket.store,
                    recentOrder,
                    basket,
                    washes.filter { it.washCode != null }.map { it.toAppWashCode() },
                    washes.none { it.description != null },
                    guestUser
                ).toEvent()
            } catch (error: Throwable) {
                errorEvents.value = if (error.isOrderAlreadyPlaced()) {
                    BasketSubmitPlacedError(error, isLoggedIn()).toEvent()
                } else {
                    CheckoutFailure(error).toEvent()
                }
            } finally {
                blockingLiveData.value = false
            }
        }
    }

    fun showDisclaimer(message: String) {
        disclaimerLiveData.value = ErrorResult(message)
    }

    override fun onCleared() {
        super.onCleared()
        basketSubscription?.unsubscribe()
        userSubscription?.unsubscribe()
    }
}
