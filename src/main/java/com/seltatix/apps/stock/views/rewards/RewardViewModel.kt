/*
 * Runs reward activation: redeem stores the chosen reward and its flow source, and activate calls
 * the loyalty offers manager on the IO dispatcher while loading is true. The outcome is emitted as
 * a RewardEffect. A collector started in init turns that effect into a RewardProgramEvent on
 * purchaseResults. The collector reads and clears the stored reward and source, so one redeem is
 * pending at a time, and an effect that arrives with no stored reward is dropped.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drabelio.service.DrabeLioApi
import app.auth3.DrabeLioConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.loyalty.LoyaltyOffersManager

class RewardViewModel(
    private val drabeLioApi: DrabeLioApi,
    private val loyaltyRepository: LoyaltyOffersManager,
    private val drabeLioConfig: DrabeLioConfig
) : ViewModel() {

    /**
     * Set by redeem and cleared by the effect collector; while it is non-null, further redeem
     * calls are ignored.
     */
    private var reward: RedeemableRewardItem? = null

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val effectEvents = MutableSharedFlow<RewardEffect>()
    val effects: SharedFlow<RewardEffect> = effectEvents.asSharedFlow()
    private var flowSource: RewardFlowSource = RewardFlowSource.DEFAULT

    private val purchaseEvents = MutableSharedFlow<RewardProgramEvent>()
    val purchaseResults: SharedFlow<RewardProgramEvent> = purchaseEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            effects.collectLatest { effect ->
                val currentReward = reward ?: return@collectLatest
                val currentFlowSource = flowSource
                // Both are cleared before emitting, so the next redeem can start even while an
                // emit below is still suspended.
                reward = null
                flowSource = RewardFlowSource.DEFAULT
                when (effect) {
                    RewardEffect.RewardActivated -> {
                        // Only SCAN_IN_STORE returns to the scanner; every other source, including
                        // DEFAULT, opens the reward's detail.
                        when (currentFlowSource) {
                            RewardFlowSource.SCAN_IN_STORE ->
                                purchaseEvents.emit(RewardProgramEvent.NavigateToScanInStore(true))

                            else ->
                                purchaseEvents.emit(
                                    RewardProgramEvent.NavigateToRewardDetail(
                                        currentReward,
                                        true
                                    )
                                )
                        }
                    }

                    is RewardEffect.ActivationFailed ->
                        purchaseEvents.emit(RewardProgramEvent.ShowRedeemError(effect.message))

                    is RewardEffect.NotEligible ->
                        purchaseEvents.emit(RewardProgramEvent.ShowRestrictedOfferError)
                }
            }
        }
    }

    fun activate(offerId: String) {
        viewModelScope.launch {
            // Loading is raised before the call and lowered in finally, so it resets on success,
            // on a caught exception and on cancellation.
            loadingState.value = true
            try {
                withContext(Dispatchers.IO) {
                    loyaltyRepository.activateOffer(offerId)
                }
                effectEvents.emit(RewardEffect.RewardActivated)
            } catch (exception: Exception) {
                Logger.error(exception, "par/offers/activate failed")
                val exceptionMessage = exception.message.orEmpty()
                // Eligibility is recognised only by this substring. A message that holds that
                // sentence plus extra text becomes NotEligible, while a null message becomes ""
                // and then ActivationFailed.
                if (exceptionMessage.contains("The membership is not eligible to purchase this offer")) {
                    effectEvents.emit(RewardEffect.NotEligible(exceptionMessage))
                } else {
                    effectEvents.emit(RewardEffect.ActivationFailed(exceptionMessage))
                }
            } finally {
                loadingState.value = false
            }
        }
    }

    fun redeem(reward: RedeemableRewardItem, source: RewardFlowSource) {
        if (reward.id.isBlank()) {
            // The flow has no buffer, so the event is emitted from a coroutine instead of being dropped
            viewModelScope.launch {
                purchaseEvents.emit(RewardProgramEvent.ShowRedeemError(""))
            }
            return
        }
        // A redeem still waiting for its effect keeps its reward and source.
        if (this.reward != null) return
        // Both are set before activate so that the collector finds them when the effect arrives.
        this.reward = reward
        this.flowSource = source
        activate(reward.id)
    }

    companion object
}
