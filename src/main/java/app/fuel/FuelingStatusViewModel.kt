/*
 * Polls the fuel repository for this transaction's status every 10 seconds from construction, and
 * turns a finished or failed status into one completion event before cancelling its own polling.
 * The transaction id and the tunnel flag are read from the navigation arguments in the saved
 * state. verifyPayment is a separate, on-demand check whose success posts the same kind of
 * completion event. All results go out through LiveData with postValue, because the work runs on
 * IO threads rather than the main thread.
 */
package app.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carwash.FuelRepository
import app.carwash.FuelStatus
import events.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import java.util.concurrent.TimeUnit

class FuelingStatusViewModel(
    private val fuelRepository: FuelRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Receives exceptions from both verifyPayment and each polling fetch, so a failing poll
     * reports an error every cycle while polling continues.
     */
    private var mutableError = MutableLiveData<ErrorResult<Throwable>>()
    val error: LiveData<ErrorResult<Throwable>>
        get() = mutableError

    private val mutableCompletedEvent = MutableLiveData<ErrorResult<PumpResult>>()
    val completedEvent: LiveData<ErrorResult<PumpResult>>
        get() = mutableCompletedEvent

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    private var fuelingStatus = FuelStatus.UNKNOWN

    private val transactionId = FuelInstructionsFragmentArgs.fromSavedStateHandle(savedStateHandle).transactionId
    val isTunnel = FuelInstructionsFragmentArgs.fromSavedStateHandle(savedStateHandle).hasWash

    /**
     * Runs in its own CoroutineScope rather than viewModelScope, so only the cancel in onCleared
     * stops it. The polling callback is not a suspend function, so runBlocking is used to run the
     * suspending fetch inside it.
     */
    private val pollingJob = startPolling(CoroutineScope(Dispatchers.IO), TimeUnit.SECONDS.toMillis( 10 )) {
        runBlocking(Dispatchers.IO) {
            fetchFuelingStatus()
        }
    }

    fun verifyPayment() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            // Stays false if the repository call throws, so an error is posted and no completion
            // event follows.
            var paymentVerified = false

            try {
                paymentVerified = fuelRepository.isPaymentComplete(transactionId)
            } catch (t: Throwable) {
                mutableError.postValue(ErrorResult(t))
            }

            // Loading is cleared on both the success and the error path before the result is
            // checked.
            loadingState.postValue(false)

            if(paymentVerified) {
                mutableCompletedEvent.postValue(FuelSuccessResult(transactionId).toState())
            }
        }
    }

    /**
     * Statuses that are neither final nor failures post nothing, and polling simply continues.
     */
    private suspend fun fetchFuelingStatus() {
        try {
            fuelingStatus = fuelRepository.getStatus(transactionId)
            Logger.info("Fueling Status: %s", fuelingStatus.value)

            if (isFinalStatus(fuelingStatus)) {
                mutableCompletedEvent.postValue(NavigateToConfirmationResult(transactionId).toState())
                // Cancels the polling job from inside itself, so no further status is fetched
                // after a terminal result.
                onCleared()
            } else if(isFailureStatus(fuelingStatus)) {
                if(fuelingStatus == FuelStatus.CANCELLED) {
                    // A cancelled transaction is reported to observers as a timeout error rather
                    // than as a cancellation.
                    mutableCompletedEvent.postValue(FuelStatusError(FuelStatus.TIMEOUT).toState())
                } else {
                    mutableCompletedEvent.postValue(FuelStatusError(fuelingStatus).toState())
                }
                onCleared()
            }
        } catch (t: Throwable) {
            mutableError.postValue(ErrorResult(t))
        }
    }

    private fun isFinalStatus(status: FuelStatus): Boolean {
        return when (status) {
            FuelStatus.FINISHED,
            FuelStatus.FINALIZE_FAILED,
            FuelStatus.PROCESSING_ERROR,
            FuelStatus.NOT_PAID -> true
            else -> false
        }
    }

    private fun isFailureStatus(status: FuelStatus): Boolean {
        return when(status) {
            FuelStatus.NOT_FOUND,
            FuelStatus.CANCELLED,
            FuelStatus.TIMEOUT,
            FuelStatus.CONNECTIVITY_ISSUE,
            FuelStatus.VELOCITY_TRIGGER,
            FuelStatus.FAILED,
            FuelStatus.AUTH_FAILED -> true
            else -> false
        }
    }

    /**
     * Calls f once right away, then waits delayMillis after each call finishes. For example, with
     * 10000 ms, a fetch that takes 2 s starts the next one about 12 s after the first began.
     */
    private fun startPolling(scope: CoroutineScope, delayMillis: Long, f: () -> Unit) = scope.async {
        while(isActive) {
            f()
            delay(delayMillis)
        }
    }

    override fun onCleared() {
        pollingJob.cancel()
    }
}
