/*
 * Holds one reward item taken from the navigation arguments and refines it each time the loyalty
 * state emits. On each emission it publishes the raw state, fills in blank slugs from a
 * purchasable offer with the same id, and replaces the id with that of a purchased offer whose
 * source is this reward. The analytics reward id is set once, from the argument id. The
 * subscription lives in a CompositeSubscription that onCleared clears.
 */
package app.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem
import app.loyalty.LoyaltyOffersManager
import app.loyalty.AppLoyaltyState
import app.option.Option
import rx.subscriptions.CompositeSubscription
import app.support.AnalyticsKeys

class RewardDetailViewModel(
    private val appLoyaltyRepository: LoyaltyOffersManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val disposables = CompositeSubscription()

    private val mutableReward = MutableLiveData<Option>()
    val reward: LiveData<Option> = mutableReward

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSelected = MutableLiveData<RedeemableRewardItem>()
    val selectedReward: LiveData<RedeemableRewardItem> = mutableSelected

    /**
     * This field is a var, so changes made in applyState build up across emissions instead of
     * starting again from the argument.
     */
    private var rewardItem: RedeemableRewardItem = RewardDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).redeemable

    init {
        disposables.add(appLoyaltyRepository.observeState().subscribe { state ->
            applyState(state)
        })
        // This runs before any state has been applied, so it records the id from the navigation
        // arguments.
        AnalyticsKeys.setRewardId(rewardItem.id.toString())
    }

    private fun applyState(state: Option) {
        // The raw state is published first, so it still updates when its value is not an
        // AppLoyaltyState and the method returns early.
        mutableReward.value = state
        val snapshot = state.value as? AppLoyaltyState ?: return

        // Fill in missing slugs from the matching purchasable offer
        if (rewardItem.productSlug.isBlank() && rewardItem.categorySlug.isBlank()) {
            // When no offer matches, the item stays unchanged. Null product or category types
            // become empty strings.
            snapshot.purchasableOffers.firstOrNull { it.id == rewardItem.id }?.let { offer ->
                rewardItem = rewardItem.copy(
                    productSlug = offer.customData.productType ?: "",
                    categorySlug = offer.customData.categoryType ?: ""
                )
            }
        }

        // Take the id of the purchased offer whose source is this reward
        snapshot.purchasedOffers.firstOrNull { it.sourceId == rewardItem.id }?.let { purchased ->
            rewardItem = rewardItem.copy(id = purchased.id)
        }

        // The item is posted on every emission that carries an AppLoyaltyState, even when nothing
        // in it changed.
        mutableSelected.postValue(rewardItem)
    }

    override fun onCleared() {
        super.onCleared()
        // clear unsubscribes every subscription added to the composite.
        disposables.clear()
    }
}
