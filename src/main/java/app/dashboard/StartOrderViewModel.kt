/*
 * Builds a basket for a new order on a background coroutine, then reports where the screen should
 * navigate. startOrder chooses how to create the basket from the ScreenInfo subtype: a store
 * basket, or a favorite or recent reorder. It then applies reorder delivery data, a loyalty
 * reward, or delivery or take-out handoff data, keeping the working copy in the basket field. On
 * success the basket goes to BasketManager on the main thread and a NavEvent is posted through
 * eventState. Any throwable instead clears state and posts a failure event.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket5.BasketOperations
import app.basket6.BasketService
import app.checkout2.DeliveryDetailsUpdater
import app.checkout2.DeliveryModeUpdater
import app.handoff.DeliveryHandOffData
import app.location2.StoreLocation
import app.ordering.BasketManager
import app.support.AnalyticsKeys
import analytics.EventTracker
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.change.ChangeStoreFrom
import events.ErrorResult
import delivery.DeliveryModeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qh.OrderUtils
import logging.Logger

class StartOrderViewModel : ViewModel() {

    /**
     * Working basket for the order being started; it is set on the IO coroutine and cleared after
     * it is handed to BasketManager or an error occurs.
     */
    var basket: Basket? = null
        private set

    /**
     * startOrder sets this to true, and nothing in this class sets it back to false.
     */
    var starting = false
    private var startOrderInfo: ScreenInfo? = null

    private val orderService = DrabeLioApplication.instance.applicationComponent.accountService
    private val basketRepository: BasketOperations = BasketService()
    private val basketUseCase = DeliveryDetailsUpdater(basketRepository)
    private val rewardUseCase = DeliveryModeUpdater(basketRepository)

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    /**
     * Navigation results are posted with postValue from both the IO coroutine and the main-thread
     * coroutine.
     */
    private val _eventState = MutableLiveData<ErrorResult<NavEvent>>()
    val eventState: LiveData<ErrorResult<NavEvent>> get() = _eventState

    fun startOrder(startOrderInfo: ScreenInfo) {
        Logger.instance.debug("startOrderRequest($startOrderInfo)")
        _loadingState.postValue(true)
        starting = true

        // All basket calls run on Dispatchers.IO, and the finally block clears loadingState even
        // when an error is thrown.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val newBasket = when (startOrderInfo) {
                    is DeliveryOrderInfo -> basketForStore(startOrderInfo.deliveryHandOffData.store)
                    is TakeOutOrderInfo -> basketForStore(startOrderInfo.takeOutHandOffData.store)
                    is FavoriteOrderInfo -> {
                        EventTracker.instance.logOrderAgain(EventTracker.ReorderType.FAVORITE)
                        basketRepository.basketFromFavoriteOrder(startOrderInfo.favoriteOrder, startOrderInfo.ignoreUnavailable)
                    }
                    is RecentOrderInfo -> {
                        EventTracker.instance.logOrderAgain(EventTracker.ReorderType.RECENT)
                        basketRepository.basketFromRecentOrder(startOrderInfo.recentOrder, startOrderInfo.ignoreUnavailable)
                    }
                }

                // This is stored before the second when, so requireBasket returns the new basket
                // rather than the one BasketManager already holds.
                basket = newBasket
                Logger.instance.debug("basket delivery mode = ${basket?.deliveryMode}")
                AnalyticsKeys.setBasket(requireBasket())

                when (startOrderInfo) {
                    is FavoriteOrderInfo -> onStartSuccess(NavigateToCheckout)

                    is RecentOrderInfo -> {
                        reorder(startOrderInfo.recentOrder)
                        onStartSuccess(NavigateToCheckout)
                    }

                    is DeliveryOrderInfo -> {
                        // applyLoyaltyReward runs before the delivery data is applied. Its errors
                        // are only logged and never reach onStartError.
                        applyLoyaltyReward(startOrderInfo.rewardId, requireBasket())
                        // applyLoyaltyReward may have replaced this.basket, so requireBasket here
                        // passes on the rewarded basket.
                        basket = basketUseCase.applyDeliveryData(requireBasket(), startOrderInfo.deliveryHandOffData)
                        onStartSuccess(NavigateToMenu)
                    }

                    is TakeOutOrderInfo -> {
                        applyLoyaltyReward(startOrderInfo.rewardId, requireBasket())
                        basket = rewardUseCase.applyDeliveryMode(requireBasket(), startOrderInfo.takeOutHandOffData)
                        // Only the four listed sources post an event; any other value ends with
                        // loading cleared and no navigation event.
                        when (startOrderInfo.from) {
                            ChangeStoreFrom.HOME -> onStartSuccess(NavigateToHome)
                            ChangeStoreFrom.MENU -> onStartSuccess(NavigateToMenu)
                            ChangeStoreFrom.REWARDS -> onStartSuccess(NavigateToRewards)
                            ChangeStoreFrom.CHECKOUT -> onStartSuccess(NavigateToCheckout)
                            else -> {}
                        }
                    }
                }
            } catch (e: Throwable) {
                onStartError(e, startOrderInfo)
            } finally {
                _loadingState.postValue(false)
            }
        }
    }

    /**
     * Falls back to BasketManager's current basket when no working basket is set, for example
     * after onStartSuccess or onStartError cleared it.
     */
    fun requireBasket() = basket ?: BasketManager.getInstance().currentBasket()

    private fun Basket.normalizeBasket(): Basket = this

    private fun reorder(order: RecentOrder) {
        // Only delivery reorders get handoff data rebuilt from the recent order's store and
        // address with DISPATCH mode; other reorders keep the basket from basketFromRecentOrder.
        if (OrderUtils.isDelivery(order)) {
            basket = basketUseCase.applyDeliveryData(
                requireBasket(), DeliveryHandOffData(
                    store = order.store,
                    deliveryAddress = order.deliveryAddress,
                    deliveryMode = DeliveryModeType.DISPATCH
                )
            )
        }
    }

    private fun applyLoyaltyReward(rewardId: String, basket: Basket) {
        run {
            // The EmptyStringHolder.getEMPTY() value means no reward was chosen, so no transfers
            // are fetched.
            if (rewardId != EmptyStringHolder.getEMPTY()) {
                try {
                    // Picks the first LoyaltyReward among the basket's transfers whose
                    // externalReference equals rewardId; with no match the basket stays unchanged.
                    // A null transfer list throws at !! and is caught below.
                    val matchingReward = basketRepository.getBasketTransfers(basket)!!.filterIsInstance<LoyaltyReward>()
                        .firstOrNull { it.externalReference == rewardId }
                    matchingReward?.let {
                        this.basket = basketRepository.applyLoyaltyReward(basket, it)
                    }
                } catch (e: Throwable) {
                    Logger.instance.error(e)
                }
            }
        }
    }

    private fun basketForStore(location: StoreLocation?): Basket =
        if (orderService.isSignedIn()) basketRepository.createBasketForStore(location as Store)!!
        else basketRepository.loadStoreBasket(location as Store)!!

    private fun onStartError(e: Throwable, info: ScreenInfo?) {
        Logger.instance.debug("exitWithError($e)", e)
        // State is cleared before reporting, so a later requireBasket falls back to BasketManager.
        startOrderInfo = null
        basket = null
        dispatchStartError(e, info)
    }

    private fun onStartSuccess(event: NavEvent) {
        Logger.instance.debug("exitWithSuccess($event)")
        // normalizeBasket returns the same basket, and logInitiateOrder runs on the IO thread
        // before the main-thread handoff.
        val normalized = basket?.normalizeBasket()
        normalized?.let { EventTracker.instance.logInitiateOrder(it.store) }
        // BasketManager is updated on the main thread, and the event is posted only after the
        // basket is set there.
        viewModelScope.launch(Dispatchers.Main) {
            BasketManager.getInstance().setBasket(normalized)
            basket = null
            startOrderInfo = null
            postEvent(event)
        }
    }

    private fun dispatchStartError(e: Throwable, info: ScreenInfo?) {
        // StartOrderFailure needs the start info, so a null info falls through to StartOrderError.
        when {
            // Errors 211 and 250 are reported together with the start order info
            (e is DrabeLioException) && (e.errorCode == 211 || e.errorCode == 250) && info != null ->
                postEvent(StartOrderFailure(e, info))
            else ->
                postEvent(StartOrderError(e))
        }
    }

    private fun postEvent(event: NavEvent) {
        Logger.instance.debug("postEvent($event)")
        _eventState.postValue(ErrorResult(event))
    }
}
