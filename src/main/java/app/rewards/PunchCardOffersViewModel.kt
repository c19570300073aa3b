/*
 * Publishes the current user state and loads punch card offers from the API on a background
 * dispatcher. The repository subscription set up in init wraps each emission in Option.Some and
 * passes it to handleUserState. handleUserState then either starts loadOffers or resets the offers
 * to an empty list. loadOffers sets the loading flag around the network call. The subscription is
 * kept until onCleared releases it.
 */
package app.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.drabelio.service.DrabeLioApi
import app.option.Option
import app.option.UserRepository
import rx.Subscription

class PunchCardOffersViewModel(
    userRepository: UserRepository,
    private val drabeLioApi: DrabeLioApi
) : ViewModel() {

    private val mutableUserState = MutableLiveData<Option>()

    val userState: LiveData<Option> get() = mutableUserState

    private val mutableOffers = MutableLiveData<List<*>>(emptyList<Any>())

    val offers: LiveData<List<*>> = mutableOffers

    private val mutableLoading = MutableLiveData(false)

    val loading: LiveData<Boolean> = mutableLoading

    private var subscription: Subscription? = null

    init {
        // The subscription is stored so that onCleared can unsubscribe; without this, user-state
        // emissions would keep reaching a cleared ViewModel.
        subscription = userRepository.observeUserState().subscribe {
            handleUserState(Option.Some(it.user))
        }
    }

    private fun handleUserState(state: Option) {
        // postValue can be called from any thread, so the thread the subscription callback runs on
        // does not matter.
        mutableUserState.postValue(state)
        if (state.isDefined()) {
            loadOffers()
        } else {
            mutableOffers.postValue(emptyList<Any>())
        }
    }

    fun loadOffers() {
        // Every update inside this coroutine runs on IO, so it must use postValue. Each call
        // launches its own job, and viewModelScope cancels them all when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoading.postValue(true)
            try {
                val result = drabeLioApi.getPunchCardOffers()
                mutableOffers.postValue(result)
            } catch (error: Exception) {
                Logger.error(error, "Failed to load punch card offers")
                mutableOffers.postValue(emptyList<Any>())
            } finally {
                // The finally block resets the loading flag on success, failure or cancellation.
                mutableLoading.postValue(false)
            }
        }
    }

    override fun onCleared() {
        subscription?.unsubscribe()
    }
}
