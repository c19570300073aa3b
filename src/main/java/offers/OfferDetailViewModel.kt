/*
 * Holds the single offer that a detail screen shows and sends analytics events for it. On creation
 * it reads the offer from the navigation arguments in the SavedStateHandle, publishes it once
 * through offerLiveData and records its id with AnalyticsKeys. After that, sendEvent can be called
 * any number of times.
 */
package offers

import app.support.AnalyticsKeys
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import kotlinx.coroutines.Dispatchers
import com.seltatix.apps.stock.views.offers.OfferDetailArgs
import kotlinx.coroutines.launch
import app.dashin.OffersRepository
import timber.log.Timber

class OfferDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val drabeLioLoyaltyRepository: OffersRepository
) : ViewModel() {

    private val mutableOffer: MutableLiveData<AppLoyaltyOffer> = MutableLiveData()
    val offerLiveData: LiveData<AppLoyaltyOffer> = mutableOffer

    /**
     * Assigned once in init and never changed for the ViewModel's lifetime.
     */
    private val offer: AppLoyaltyOffer

    init {
        val navArgs = OfferDetailArgs.fromSavedStateHandle(savedStateHandle)
        offer = navArgs.offer

        // Uses setValue, which LiveData allows only on the main thread, so construction must
        // happen there.
        mutableOffer.value = offer

        AnalyticsKeys.setOfferId(offer.id)
    }


    fun sendEvent(request: AltriaEventRequest) {
        // Runs on the IO dispatcher and is cancelled with viewModelScope, and the caller gets no
        // result back.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                drabeLioLoyaltyRepository.sendAltriaEvent(request)
            } catch (error: Throwable) {
                // Any failure is only logged, so a failed event never reaches the screen.
                Timber.e(error)
            }
        }
    }
}
