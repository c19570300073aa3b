/*
 * Turns a start-order request into a ready basket and a navigation event for the dashboard screen.
 * startOrderRequest runs on the IO dispatcher: it builds or fetches a basket according to the
 * request type, loads the store schedule when needed, and may apply a reward and an updater before
 * choosing a destination. On success the basket is handed to AppSession on the main thread and a
 * navigation event is posted. On error the basket is cleared and ShowError or Failure is posted.
 * isLoading is true while the request runs, and the basket field is shared by the IO coroutine and
 * the main-thread success block.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import cache.ScheduleSource
import checkout.CheckoutRepository
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import data.CheckoutRepositoryImpl
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import model.StoreRef
import session.AppSession
import stores.StoreRepository
import stores.isScheduleValid
import updater.BasketItemUpdater
import updater.BasketRewardUpdater
import user.UserRepository

/**
 * orderStoreRepository is used here only to load the schedule of a basket's store.
 */
internal class StartOrderViewModel(private val orderStoreRepository: StoreRepository<Store>) :
    ViewModel() {

    private val userRepository: UserRepository =
        DrabeLioApplication.appComponent().userRepository()

    private val checkoutRepository: CheckoutRepository =
        CheckoutRepositoryImpl()

    /**
     * Both updaters share the view model's own checkoutRepository instance, so they work against
     * the same backend as the direct calls.
     */
    private val basketRewardUpdater = BasketRewardUpdater(checkoutRepository)
    private val basketItemUpdater = BasketItemUpdater(checkoutRepository)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _events = MutableLiveData<Event<StartOrderEvent>>()
    val events: LiveData<Event<StartOrderEvent>> = _events

    private var pendingStartOrderInfo: StartOrderInfo? = null

    private var basket: Basket? = null
    val currentBasket: Basket?
        get() = basket

    /**
     * Throws if no basket is held. startOrderRequest reads it only after assigning basket, and its
     * catch turns a null result into an error event.
     */
    val requireBasket: Basket
        get() = currentBasket!!

    /**
     * Set from ReorderInfo.reuse at the start of a reorder request.
     */
    var reusePreviousBasket = false

    private fun postEvent(event: StartOrderEvent) {
        Logger.debug("postEvent($event)")
        _events.postValue(Event(event))
    }

    /**
     * Finds the reward whose externalReference equals the id as decimal text; for example, id 42
     * matches "42". Any exception is logged and swallowed, so the order still goes ahead without
     * the reward.
     */
    private fun applyReward(rewardId: Long, basket: Basket) {
        if (rewardId != RewardIds.none()) {
            try {
                val rewards = checkoutRepository.getOloRewards(basket)
                val loyaltyReward = rewards.firstOrNull { rewardId.toString() == it.externalReference }
                if(loyaltyReward != null) {
                    checkoutRepository.addReward(basket, loyaltyReward)
                }
            } catch (throwable: Throwable) {
                Logger.error(throwable)
            }
        }
    }

    private fun fetchScheduleIfNeeded(basket: Basket) {
        // The schedule is loaded when the store has none or the one it holds is not valid. A
        // cached copy is used if present.
        if (!basket.store.isStoreScheduleAvailable || !basket.store.isScheduleValid) {
            // CACHE_PREFERRED lets a cached schedule satisfy the load instead of always going to
            // the network.
            orderStoreRepository.load(basket.store, ScheduleSource.CACHE_PREFERRED)
        }
    }

    private fun createBasket(store: StoreRef): Basket {
        // A scheduled basket is created when the user has checkout enabled; otherwise a plain
        // basket is created.
        return if (userRepository.isCheckoutEnabled) {
            checkoutRepository.createScheduledBasket(store as Store)
        } else {
            checkoutRepository.createBasket(store as Store)
        }
    }

    private fun exitWithError(throwable: Throwable, startOrderInfo: StartOrderInfo?) {
        Logger.debug("exitWithError($throwable)", throwable)
        // State is cleared before the error is reported, so a failed request leaves no partial
        // basket behind.
        pendingStartOrderInfo = null
        basket = null
        handleError(throwable, startOrderInfo)
    }

    private fun exitWithSuccess(startOrderEvent: StartOrderEvent) {
        Logger.debug("exitWithSuccess($startOrderEvent)")
        // The basket is captured here because the field is nulled inside the launched block.
        val basketToPost = basket?.withBasket()
        basketToPost?.apply {
            AnalyticsTracker.getInstance().trackStore(store)
        }
        // The block is queued on Main, so it runs after this call returns. The session gets the
        // basket before the state is cleared and the event is posted.
        viewModelScope.launch(Dispatchers.Main) {
            AppSession.getInstance().setCurrentBasket(basketToPost)
            basket = null
            pendingStartOrderInfo = null
            postEvent(startOrderEvent)
        }
    }

    /**
     * Returns the basket unchanged.
     */
    private fun Basket.withBasket(): Basket {
        return this
    }

    private fun handleError(throwable: Throwable, startOrderInfo: StartOrderInfo?) {
        if (throwable is DrabeLioException) {
            // Codes 211 and 250 become ShowError carrying the original request, but only when that
            // request is non-null. Every other error becomes Failure.
            when (throwable.errorCode) {
                211,
                250 -> if (startOrderInfo != null) {
                    postEvent(ShowError(throwable, startOrderInfo))
                    return
                }
            }
        }
        postEvent(Failure(throwable))
    }

    fun startOrderRequest(startOrderInfo: StartOrderInfo) {
        Logger.debug("startOrderRequest($startOrderInfo)")
        // Posted rather than set because this may be called off the main thread, and the finally
        // block below later posts false.
        _isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Reward and reorder requests create a new basket at the order's store. Recent and
                // favorite requests load a saved basket and record that source for analytics.
                basket = when (startOrderInfo) {
                    is RewardOrderInfo -> createBasket(startOrderInfo.order.store)
                    is ReorderInfo -> {
                        reusePreviousBasket = startOrderInfo.reuse
                        createBasket(startOrderInfo.order.store)
                    }
                    is RecentOrderInfo -> {
                        AnalyticsTracker.getInstance().setSource(AnalyticsTracker.OrderSource.RECENT)
                        checkoutRepository.getRecentBasket(startOrderInfo.store, startOrderInfo.flag)
                    }
                    is FavoriteOrderInfo -> {
                        AnalyticsTracker.getInstance().setSource(AnalyticsTracker.OrderSource.FAVORITE)
                        checkoutRepository.getFavoriteBasket(startOrderInfo.store, startOrderInfo.flag)
                    }
                }
                fetchScheduleIfNeeded(requireBasket)
                Logger.debug("basket delivery mode = ${currentBasket?.deliveryMode}")
                // Recent and favorite orders go to the menu. Reward orders go to the basket.
                // Reorders go to checkout when fromCheckout is set, and otherwise to the basket.
                when (startOrderInfo) {
                    is FavoriteOrderInfo -> exitWithSuccess(NavigateToMenu)
                    is RecentOrderInfo -> exitWithSuccess(NavigateToMenu)
                    is RewardOrderInfo -> {
                        applyReward(startOrderInfo.rewardId, requireBasket)
                        // The updater's result replaces the held basket, so exitWithSuccess hands
                        // on the updated one.
                        basket = basketRewardUpdater.update(requireBasket, startOrderInfo.order)
                        exitWithSuccess(NavigateToBasket)
                    }
                    is ReorderInfo -> {
                        applyReward(startOrderInfo.rewardId, requireBasket)
                        basket = basketItemUpdater.update(requireBasket, startOrderInfo.order)
                        if(startOrderInfo.fromCheckout) {
                            exitWithSuccess(NavigateToCheckout)
                        } else {
                            exitWithSuccess(NavigateToBasket)
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any throwable, including one from requireBasket or the updaters, ends the
                // request through the error path.
                exitWithError(t, startOrderInfo)
            } finally {
                _isLoading.postValue(false)
            }
        }
    }
}
