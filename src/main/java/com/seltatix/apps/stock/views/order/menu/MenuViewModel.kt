/*
 * Drives the order menu by posting MenuAction results, wrapped in ErrorResult, to state. Every
 * user update from the repository checks for a current basket and posts ShowNoBasket when there is
 * none. Selecting a product by chain id searches the current basket's store products on an IO
 * coroutine, while selecting by name posts the name unchanged. The user subscription is taken at
 * construction and released in onCleared.
 */
package com.seltatix.apps.stock.views.order.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.ordering.BasketManager
import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.option.UserRepository
import events.ErrorResult
import rx.Subscription
import user.UserState

class MenuViewModel(userRepository: UserRepository) : ViewModel() {
    private val mutableState = MutableLiveData<ErrorResult<MenuAction>>()

    val state: LiveData<ErrorResult<MenuAction>>
        get() = mutableState

    private val subscription: Subscription =
        userRepository.observeUser().subscribe { onUserUpdated(it) }

    private fun onUserUpdated(resource: UserState) {
        if (BasketManager.getInstance().currentBasket() == null) {
            mutableState.postValue(ShowNoBasket.toEvent())
            Logger.info("Basket: null")
        } else {
            Logger.info("Basket: Not Null")
        }
    }

    fun selectProduct(productChainId: Long) {
        // A value of -1 means no product, so nothing is posted.
        if (productChainId == -1L) return
        viewModelScope.launch(Dispatchers.IO) {
            BasketManager.getInstance().currentBasket()?.let { basket ->
                (MenuManager.getInstance().getProducts(basket.store) as List<Product>).filter {
                    it.chainProductId == productChainId
                }.apply {
                    forEach {
                        mutableState.postValue(ShowProduct(it).toEvent())
                        // Leaves after the first match, so only one ShowProduct is posted; no
                        // match or no basket posts nothing.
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
        subscription.unsubscribe()
    }

    companion object
}
