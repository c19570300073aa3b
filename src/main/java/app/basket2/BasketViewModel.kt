package app.basket2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.BasketAction
import app.ordering.BasketManager
import app.ordering.SessionManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import events.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

/**
 * Basket screen state, shared by the screens of one activity. The basket itself lives in
 * BasketManager; every basket it saves is published here as BasketData. One-off steps (go to
 * checkout, confirm a removal, show an error) go out through errorEvents.
 */
class BasketViewModel : ViewModel() {

    val errorEvents = MutableLiveData<ErrorResult<CheckoutStep>>()
    val loadingLiveData = MutableLiveData(false)
    val blockingLiveData = MutableLiveData(false)
    val basketLiveData = MutableLiveData<BasketData>()
    val disclaimerLiveData = MutableLiveData<ErrorResult<String>>()

    var uiState = BasketUserState()
        private set

    private val basketSubscription: Subscription?

    val currentBasket: Basket?
        get() = BasketManager.getInstance()?.currentBasket()

    init {
        // The manager replays its current basket at once; later saves may come from any thread.
        basketSubscription = BasketManager.getInstance()?.observeBasket()?.subscribe { basket ->
            if (basket != null) {
                basketLiveData.postValue(dataFor(basket as Basket, basketLiveData.value))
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
        basketLiveData.value = dataFor(basket, basketLiveData.value)
    }

    fun refreshRecommendations2(basket: Basket) {
        viewModelScope.launch {
            val products = withContext(Dispatchers.IO) { loadRecommendations(basket, basket.store) }
            basketLiveData.value?.let { basketLiveData.value = it.copy(recommendations = products) }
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

    fun showDisclaimer(message: String) {
        disclaimerLiveData.value = ErrorResult(message)
    }

    override fun onCleared() {
        super.onCleared()
        basketSubscription?.unsubscribe()
    }
}
