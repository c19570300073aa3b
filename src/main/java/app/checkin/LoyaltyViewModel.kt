/*
 * Backs a loyalty screen with the current user, the latest loyalty state and a loading flag. The
 * init block subscribes to the user and loyalty-state streams and keeps both subscriptions until
 * onCleared ends them. redeemOffer runs on the IO dispatcher. It first removes the matching reward
 * from the current basket, then returns the offer through the loyalty repository.
 */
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class LoyaltyViewModel(
    private val userRepository: UserRepository,
    val loyaltyRepository: LoyaltyOffersManager) : ViewModel(
) {

    /**
     * Starts with the current account and is then replaced by each user from observeUser;
     * postValue lets that update arrive from any thread.
     */
    val offerLiveData = MutableLiveData(userRepository.getCurrentAccount())
    private val mutableState = MutableStateFlow(LoyaltyState())
    val state = mutableState.asStateFlow()
    private val loadingMutableLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = loadingMutableLiveData
    private val disposables = CompositeSubscription()

    /**
     * A null loyalty update is skipped, so state keeps its last value.
     */
    init {
        userRepository.observeUser()
            .subscribe { offerLiveData.postValue(it.user) }
            .apply { disposables.add(this) }


        //On Loyalty Update
        loyaltyRepository.observeState()
            .subscribe { loyaltyUpdate ->
                (loyaltyUpdate.value as LoyaltyState?)?.let { newState -> mutableState.value = newState }
            }
            .apply { disposables.add(this) }
    }

    fun redeemOffer(offer: AppLoyaltyPurchasedOffer) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingMutableLiveData.postValue(true)

            try {
                // The basket reward is matched on offerId, while the return below uses sourceId;
                // with no basket the removal is skipped and the return still runs.
                BasketManager.getInstance()?.currentBasket()?.let {
                    val appliedReward = it.appliedRewards?.firstOrNull { reward -> reward.reference == offer.offerId }
                    if (appliedReward != null) {
                        BasketManager.getInstance().removeReward(appliedReward)
                    }
                }

                loyaltyRepository.returnOfferById(
                    offer.sourceId
                )
            } catch (e: Throwable) {
                // Any failure, from the basket or the repository, is only logged, and finally
                // always resets the loading flag.
                Timber.e(e)
            } finally {
                loadingMutableLiveData.postValue(false)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
