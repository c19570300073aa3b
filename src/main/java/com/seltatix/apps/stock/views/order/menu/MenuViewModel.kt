package com.seltatix.apps.stock.views.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ap.Logger
import bc.AppSession
import bc.ProductService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lf.Resource
import lf.UserRepository
import lo.Subscription
import ze.Event

class MenuViewModel(userRepository: UserRepository) : ViewModel() {
    private val mutableState = MutableLiveData<Event<MenuAction>>()

    val state: LiveData<Event<MenuAction>>
        get() = mutableState

    private val subscription: Subscription =
        userRepository.observe().subscribe { onUserUpdated(it) }

    /**
     * Only a missing basket posts a state; the resource itself is not read, and a present basket
     * is just logged.
     */
    private fun onUserUpdated(resource: Resource<*>) {
        if (AppSession.sharedInstance().currentBasket == null) {
            mutableState.postValue(ShowNoBasket.toEvent())
            Logger.info("Basket: null")
        } else {
            Logger.info("Basket: Not Null")
        }
    }

    fun selectProduct(productChainId: Long) {
        // A -1 id returns at once with nothing posted.
        if (productChainId == -1L) return
        viewModelScope.launch(Dispatchers.IO) {
            // With no current basket nothing is posted.
            AppSession.sharedInstance().currentBasket?.let { basket ->
                ProductService.sharedInstance().getProducts(basket.store).filter {
                    it.chainProductId == productChainId
                }.apply {
                    forEach {
                        mutableState.postValue(ShowProduct(it).toEvent())
                        // Leaves after the first match, so at most one ShowProduct is posted even
                        // if several products share the chain id.
                        return@apply
                    }
                }
            }
        }
    }

    fun selectProductByName(productName: String) {
        mutableState.postValue(ShowProductByName(productName).toEvent())
    }

    override fun onCleared() {
        super.onCleared()
        // Stops onUserUpdated calls once the ViewModel is cleared.
        subscription.unsubscribe()
    }

    companion object
}
