package app.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty.AppLoyaltyPurchasedOffer
import app.loyalty.LoyaltyOffersManager
import app.loyalty.LoyaltyState
import app.option.UserRepository
import app.ordering.BasketManager
import com.seltatix.apps.stock.DrabeLioApplication
import dk.d1_2
import dk.i_2
import gk.g_2
import gk.n0_2
import sm.b_2
import tm.a_2

class LoyaltyViewModel(
    private val userRepository: UserRepository,
    val loyaltyRepository: LoyaltyOffersManager) : ViewModel(
) {

    /**
     * Seeded with the current value so observers get one before the first emission.
     */
    val offerLiveData = MutableLiveData(DrabeLioApplication.fetchAppComponent().offerProvider().currentValue())
    private val mutableState = n0_2.a(LoyaltyState())
    val state = g_2.c(
        mutableState)
    private val loadingMutableLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = loadingMutableLiveData
    /**
     * Receives the result of both observer registrations in init.
     */
    private val disposables = b_2()

    init {
        DrabeLioApplication.fetchAppComponent().offerProvider().observeValue()
            .I { offerLiveData.n(it.value) }
            .apply { disposables.a(this) }


        //On Loyalty Update
        loyaltyRepository.observeState()
            .I { loyaltyUpdate ->
                loyaltyUpdate.value?.let { newState -> mutableState.value = newState }
            }
            .apply { disposables.a(this) }
    }

    /**
     * Loading is set for the whole operation and cleared in finally, even after a failure.
     */
    fun redeemOffer(offer: AppLoyaltyPurchasedOffer) {
        i_2.d(viewModelScope, d1_2.b()) {
            loadingMutableLiveData.n(true)

            try {
                // Without a basket manager or basket, the offer is still returned; only the basket
                // step is skipped.
                BasketManager.getInstance()?.currentBasket()?.let {
                    // Matches the applied reward by its reference equalling the offer id. It is
                    // removed before the offer is returned.
                    val appliedReward = it.appliedRewards?.firstOrNull { reward -> reward.reference == offer.offerId }
                    if (appliedReward != null) {
                        BasketManager.getInstance().removeReward(appliedReward)
                    }
                }

                loyaltyRepository.returnOffer(
                    offer
                )
            } catch (e: Throwable) {
                // Errors from reward removal or the return are passed here instead of propagating.
                a_2.a.e(e)
            } finally {
                loadingMutableLiveData.n(false)
            }
        }
    }

    override fun onCleared() {
        disposables.b()
        super.onCleared()
    }

}
