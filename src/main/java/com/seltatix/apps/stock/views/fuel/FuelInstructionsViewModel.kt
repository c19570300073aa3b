/*
 * Tracks one fueling transaction for the fuel instructions screen. As soon as the view model is
 * built, a background loop polls the repository for that transaction's status every 10 seconds,
 * and fetchResult lets the UI ask once whether fueling succeeded. Results reach the UI only
 * through LiveData: one-shot Event wrappers for navigation and errors, plus a loading flag, all
 * set with postValue because the work runs on IO threads. A terminal or failure status posts one
 * navigation event and then cancels the poll job.
 */
package com.seltatix.apps.stock.views.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.Event
import fueling.FuelRepository
import fueling.FuelStatus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.FuelLog

class FuelInstructionsViewModel(
    private val fuelRepository: FuelRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val navigation = MutableLiveData<Event<FuelNavigation>>()
    private val loading = MutableLiveData(false)
    private val errors = MutableLiveData<Event<Throwable>>()
    private var status: FuelStatus = FuelStatus.UNKNOWN

    /**
     * Declared above pollJob because properties initialise in order and the loop starts during
     * construction, with its first fetch reading this id.
     */
    private val transactionId =
        FuelInstructionsArgs.fromSavedStateHandle(savedStateHandle).transactionId

    // Polls the fueling status every 10 seconds until cancelled.
    private val pollJob =
        CoroutineScope(Dispatchers.IO).repeatAction(TimeUnit.SECONDS.toMillis(10)) {
            // runBlocking lets the plain lambda call the suspending fetch and wait for it, so each
            // 10-second delay starts only after a fetch returns.
            runBlocking(Dispatchers.IO) { fetchStatus() }
        }

    fun errorEvents(): LiveData<Event<Throwable>> = errors

    fun navigationEvents(): LiveData<Event<FuelNavigation>> = navigation

    val isLoading: LiveData<Boolean> = loading

    fun fetchResult() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            // Stays false if the check throws, so a failed call posts an error and never
            // navigates.
            var succeeded = false
            try {
                succeeded = fuelRepository.checkFuelSucceeded(transactionId)
            } catch (e: Throwable) {
                errors.postValue(Event(e))
            }
            // Runs on both the success and error paths, so the spinner is always cleared.
            loading.postValue(false)
            if (succeeded) {
                navigation.postValue(SucceededNavigation(transactionId).toEvent())
            }
        }
    }

    private suspend fun fetchStatus() {
        try {
            status = fuelRepository.fetchStatus(transactionId)
            FuelLog.info("Fueling Status: %s", status.value)
            if (status.isTerminal()) {
                navigation.postValue(
                    FinishedNavigation(transactionId).toEvent()
                )
                // Cancelling pollJob here ends the loop, so no further status is fetched after a
                // terminal one.
                onCleared()
            } else if (status.isFailure()) {
                // The screen is shown TIMEOUT for a CANCELLED status, while every other failure
                // status is passed through unchanged.
                if (status == FuelStatus.CANCELLED) {
                    navigation.postValue(
                        FailedNavigation(FuelStatus.TIMEOUT).toEvent()
                    )
                } else {
                    navigation.postValue(
                        FailedNavigation(status).toEvent()
                    )
                }
                onCleared()
            }
        } catch (e: Throwable) {
            // Errors do not cancel the loop, so the next tick tries again.
            errors.postValue(Event(e))
        }
    }

    /**
     * A status in neither this set nor the failure set, such as UNKNOWN, posts nothing and polling
     * continues.
     */
    private fun FuelStatus.isTerminal(): Boolean = when (this) {
        FuelStatus.FINISHED, FuelStatus.FINALIZE_FAILED, FuelStatus.PROCESSING_ERROR, FuelStatus.NOT_PAID -> true
        else -> false
    }

    private fun FuelStatus.isFailure(): Boolean = when (this) {
        FuelStatus.NOT_FOUND, FuelStatus.CANCELLED, FuelStatus.TIMEOUT, FuelStatus.CONNECTIVITY_ISSUE,
        FuelStatus.VELOCITY_TRIGGER, FuelStatus.FAILED, FuelStatus.AUTH_FAILED -> true
        else -> false
    }

    override fun onCleared() {
        pollJob.cancel()
    }

    /**
     * Runs the action at once, then after each delay, until the scope or the returned Deferred is
     * cancelled.
     */
    private fun CoroutineScope.repeatAction(
        repeatMillis: Long,
        action: () -> Unit,
    ): Deferred<Unit> = async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }
}
