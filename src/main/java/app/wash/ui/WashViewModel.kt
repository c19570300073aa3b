/*
 * Exposes wash screen state as LiveData and posts a fresh WashState when a user appears after the
 * view model is built. The user subscription is made in init and lasts until onCleared ends it.
 */
package app.wash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.option.Option
import app.option.UserRepository
import rx.Subscription

class WashViewModel(userRepository: UserRepository) : ViewModel() {

    private val mutableState = MutableLiveData<WashState>()

    /**
     * Assigned in init, so it holds a subscription from construction onward.
     */
    private var subscription: Subscription?

    val state: LiveData<WashState> = mutableState

    init {
        // observeUser also emits the current user on subscribe: only a user signing in later counts
        subscription = userRepository.observeUser().skip(1)
            .subscribe { user ->
                if (user.user != null) {
                    // Setting value must happen on the main thread, so emissions have to arrive
                    // there.
                    mutableState.value = WashState.create()
                }
            }
    }

    override fun onCleared() {
        // Ends the subscription so the repository stops calling into a cleared view model.
        subscription?.unsubscribe()
    }
}
