/*
 * Loads a fuel transaction as soon as the view model is created, publishes its details and, when
 * the receipt carries wash timing, schedules the wash. Separately, it mirrors user profile updates
 * into result through an Rx subscription that onCleared cancels. Both actions start in init.
 * transactionId is declared above init, so it is already read from the saved-state arguments when
 * fetchAndSubmit launches. While the fetch runs, isLoading is true. Any failure reaches observers
 * as a one-shot Event through error.
 */
package com.seltatix.apps.stock.views.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Resource
import common.UserRepository
import events.Event
import extensions.isTunnelWash
import fueling.FuelRepository
import java.time.ZoneOffset
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.launch
import requests.FuelRequest
import rx.Subscription
import source.ScheduleSource
import user.UserProfile
import wash.BayType
import wash.WashRepository

class FuelConfirmationViewModel(
    userRepository: UserRepository,
    fuelRepository: FuelRepository,
    private val washRepository: WashRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var subscription: Subscription? = null

    /**
     * Keeps the constructor parameter as a property so fetchAndSubmit can reach it.
     */
    private val fuelRepository = fuelRepository

    private val resultState = MutableLiveData<Event<FuelConfirmation>>()

    private val loadingState = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loadingState

    private val errorState = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> get() = errorState

    private val detailsState = MutableLiveData<FuelDetails>()

    val details : LiveData<FuelDetails> get() = detailsState

    private val resultLiveData: MutableLiveData<Resource<UserProfile>> = MutableLiveData()

    val result: LiveData<Resource<UserProfile>> get() = resultLiveData

    private val transactionId = FuelConfirmationArgs.fromSavedStateHandle(savedStateHandle).transactionId

    init {
        subscription = userRepository.profileUpdates().subscribe { state -> postResult(state) }

        viewModelScope.launch(e1_2.b()) { fetchAndSubmit() }
    }

    // Loads the transaction and its summary, then schedules the wash when the transaction carries wash timing.
    private suspend fun fetchAndSubmit(){

        // postValue is used because this coroutine may not run on the main thread.
        loadingState.postValue(true)
        try {
            val idBarcode = fuelRepository.getTransaction(transactionId)
            // The first transaction fetch is used only for its reference, which keys the summary
            // request.
            val summary = fuelRepository.getSummary(FuelRequest(idBarcode.reference), ScheduleSource.CACHE_PREFERRED)
            val receipt = fuelRepository.getTransaction(transactionId)
            val details = FuelDetails(receipt, summary)
            detailsState.postValue(details)
            val timing = details.receipt.washTiming
            timing?.let {
                // Tunnel is chosen only when a summary exists and reports a tunnel wash. A null
                // summary gives IN_BAY.
                val bay = if (details.summary?.isTunnelWash() == true) BayType.TUNNEL else BayType.IN_BAY
                // The start time is formatted at UTC offset. A null startTime passes a null string
                // on to scheduleWash.
                val localTimeStr = timing.startTime?.atOffset(ZoneOffset.UTC)?.format(WashRepository.TimeFormat.formatter)
                washRepository.scheduleWash(timing.washCode, localTimeStr, bay)
            }
        } catch (e: Throwable) {
            // Failures from any step are caught here, including scheduleWash after the details
            // were already posted.
            errorState.postValue(Event(e))
        } finally {
            // Clears loading on both success and failure.
            loadingState.postValue(false)
        }
    }

    private fun postResult(result: Resource<UserProfile>) {
        resultLiveData.postValue(result)
    }

    override fun onCleared() {
        // Stops profile updates from posting to resultLiveData once the view model is cleared.
        subscription?.unsubscribe()
    }
}
