/*
 * Holds the offer for the offer detail screen. The offer is read once from the arguments stored in
 * the SavedStateHandle and exposed as read-only LiveData.
 */
package com.seltatix.apps.stock.views.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

class OfferDetailViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read during construction, so the offer is available before init runs.
     */
    private var currentOffer: AppLoyaltyOffer = OfferDetailArgs.fromSavedStateHandle(savedStateHandle).offer

    private val mutableOffer = MutableLiveData<AppLoyaltyOffer>()

    /**
     * Live data for the current offer
     */
    val offer: LiveData<AppLoyaltyOffer>
        get() = mutableOffer

    init {
        // Assigning value is a main-thread LiveData call; done in init, it makes the offer
        // available to the first observer.
        mutableOffer.value = currentOffer

    }
}
