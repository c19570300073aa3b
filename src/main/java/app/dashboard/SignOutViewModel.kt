/*
 * Exposes the current user and a signing-out flag as LiveData. The user is seeded from the
 * application component's repository and kept current by an Rx subscription opened in init and
 * cleared in onCleared. signOut instead calls the injected repository on the IO dispatcher,
 * raising the flag around that call.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.option.UserRepository
import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class SignOutViewModel(val userRepositoryRx: UserRepository) : ViewModel() {

    private val disposables = CompositeSubscription()

    private val userState = MutableLiveData(DrabeLioApplication.component.userRepository.currentUser())
    /**
     * Each read builds a new distinctUntilChanged wrapper, so observers should keep the instance
     * they get.
     */
    val user
        get() = userState.distinctUntilChanged()

    private val signingOutState = MutableLiveData<Boolean>()
    val signingOut: LiveData<Boolean>
        get() = signingOutState

    init {
        DrabeLioApplication.component.userRepository.observeUser().subscribe {
            // postValue is thread-safe, so emissions from any thread can update the LiveData.
            userState.postValue(it.user)
        }.apply {
            disposables.add(this)
        }
    }

    fun signOut() {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine runs on IO, where setValue would throw, so postValue is used.
            signingOutState.postValue(true)
            userRepositoryRx.signOut()
            signingOutState.postValue(false)
        }
    }

    override fun onCleared() {
        // This unsubscribes the observeUser subscription so it does not outlive the ViewModel.
        disposables.clear()
        super.onCleared()
    }

}
