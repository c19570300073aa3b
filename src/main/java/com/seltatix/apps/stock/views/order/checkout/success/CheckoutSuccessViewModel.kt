/*
 * Saves a finished order through RecentOrderManager in a coroutine tied to this view model's
 * lifetime, then posts an orderSaved event that observers get from getEvents.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import events.Event
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.launch
import recentorders.RecentOrderManager

class CheckoutSuccessViewModel : ViewModel() {

	private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
	private val loading: LiveData<Boolean> = mutableLoading

	private val mutableEvents = MutableLiveData<Event<CheckoutSuccessAction>>()
	private val eventsLiveData: LiveData<Event<CheckoutSuccessAction>> = mutableEvents

	fun saveRecentOrder(order: RecentOrder) {
		viewModelScope.launch(e1_2.b()) {
			RecentOrderManager.getInstance().saveRecentOrder(order)
			// The event is posted only after saveRecentOrder returns, so if the save throws, no
			// event is sent.
			mutableEvents.m(CheckoutSuccessEvents.orderSaved())
		}
	}

	fun getEvents(): LiveData<Event<CheckoutSuccessAction>> = eventsLiveData
}
