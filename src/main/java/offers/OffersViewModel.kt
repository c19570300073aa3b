/*
 * Builds the list for the offers screen by chaining two Rx streams. The deduplicated user stream
 * starts a loyalty-state subscription whenever a user is present. Each loyalty state then becomes
 * one list in offersState, with P+ offers mapped to the front of the age-filtered offers sorted by
 * rank. Both subscriptions are kept in fields, so a new user replaces the old loyalty subscription
 * and onCleared can end both. sendEvent sends analytics events separately from this chain.
 */
package offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import app.option.Option
import app.option.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyOffersManager
import app.loyalty.AppLoyaltyState
import app.loyalty.toLoyaltyOffer
import app.loyalty.filterByAgeRestriction
import app.dashin.OffersRepository
import app.dashin.UserAccountRepository
import rx.Subscription
import timber.log.Timber

class OffersViewModel(
    private val userRepository: UserRepository,
    private val drabeLioUserRepository: UserAccountRepository,
    private val appLoyaltyRepository: LoyaltyOffersManager,
    private val drabeLioLoyaltyRepository: OffersRepository,
) : ViewModel() {

    private var userSubscription: Subscription? = null
    private var offersSubscription: Subscription? = null
    private val pointsLiveData = MutableLiveData<Option>()

    /**
     * Starts as an empty list and keeps the last published list whenever a later state is skipped.
     */
    private val offersFlow: MutableStateFlow<List<AppLoyaltyOffer>> = MutableStateFlow(emptyList())
    val offersState: StateFlow<List<AppLoyaltyOffer>> = offersFlow

    private val loadingFlow = MutableLiveData(false)
    private val isLoading : LiveData<Boolean> = loadingFlow

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Refreshes the session in the background when the user is signed in. The result is
            // discarded, and runCatching swallows any failure.
            if(drabeLioUserRepository.isSignedIn()) runCatching { drabeLioUserRepository.getSession() }
        }

        // Every user is wrapped as Option.Some, and distinctUntilChanged drops repeats of the same
        // user, so the loyalty subscription is not torn down and rebuilt on each repeat.
        userSubscription = userRepository.observeUser()
            .map { Option.Some(it.user) as Option }
            .distinctUntilChanged { a, b -> areSameUser(a,b) }
            .subscribe {onUserLoaded(it)}
    }

    private fun areSameUser(a: Option, b: Option): Boolean {
        // Two options count as the same only when both are defined or both are not, and their
        // values are equal.
        return a.isDefined() == b.isDefined() && a.value == b.value
    }

    private fun onUserLoaded(option: Option) {
        // postValue may be called from any thread, so this works whichever thread the Rx callback
        // runs on.
        pointsLiveData.postValue(option)
        if (option.isDefined()) {
            subscribeToPoints()
        }
    }

    private fun subscribeToPoints() {
        // Ends the previous loyalty subscription first so that only one stays active and states
        // for an earlier user stop arriving.
        offersSubscription?.unsubscribe()
        offersSubscription = appLoyaltyRepository.observeState()
            .subscribe {onPointsLoaded(it)}
    }

    private fun onPointsLoaded(option: Option) {
        // Empty options and null states are ignored, so offersState keeps its previous list.
        if (option.isDefined()) {
            val state = option.value as AppLoyaltyState?
            if (state != null) publishOffers(state)
        }
    }

    private fun publishOffers(state: AppLoyaltyState) {
        // sortedWith is stable, so age-filtered offers with equal ranks keep their incoming order.
        val sortedOffers = state
            .offers
            .filterByAgeRestriction(true)
            .sortedWith(
                OfferPointsComparator()
            )
        // P+ offers come first, followed by the sorted loyalty offers
        offersFlow.value = state
            .pPlusOffers
            .map { it.toLoyaltyOffer() } + sortedOffers
    }

    /**
     * Offers without a rank count as Int.MAX_VALUE and sort last; for example, orders 2,
     * none, 1 become 1, 2, none.
     */
    class OfferPointsComparator: Comparator<AppLoyaltyOffer> {
        override fun compare(o1: AppLoyaltyOffer, o2: AppLoyaltyOffer): Int {
            // An offer whose rank is exactly Int.MAX_VALUE ties with unranked offers and keeps its
            // input position among them.
            return compareValues(o1.rank ?: Int.MAX_VALUE, o2.rank ?: Int.MAX_VALUE)
        }
    }

    override fun onCleared() {
        // Both Rx subscriptions live outside viewModelScope, so they must be ended here to stop
        // callbacks after the ViewModel is gone.
        userSubscription?.unsubscribe()
        offersSubscription?.unsubscribe()
    }

    fun sendEvent(request: AltriaEventRequest) {
        // Sends on the IO dispatcher within viewModelScope, and any failure is only logged, with
        // nothing returned to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                drabeLioLoyaltyRepository.sendAltriaEvent(request)
            } catch (error: Throwable) {
                Timber.e(error)
            }
        }
    }


}
