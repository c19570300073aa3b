/*
 * Keeps a settings screen in step with the current user and applies push opt-in changes. At
 * construction it subscribes to the repository's user-change stream and posts each emitted user
 * into LiveData that the screen observes, and onCleared ends that subscription. A push toggle goes
 * to the push manager at once, while the stored user is updated on the IO dispatcher.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.apps.stock.utils.SalesforcePushManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.Logger

import app.location2.UserProfile

import app.userproperties.ImmutableUserProperties
import app.userproperties.PushOptInProperty

import rx.Subscription

import user.UserState
import app.option.UserRepository

class UserSettingsViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    private val userLiveData: MutableLiveData<UserState> = MutableLiveData()

    private var subscription: Subscription?

    init {
        subscription = userRepository.onUserChangedObservable.subscribe {
            // postValue may be called from any thread and delivers the value on the main thread.
            userLiveData.postValue(it)
        }
    }

    fun getUserLiveData(): LiveData<UserState> = userLiveData

    fun updatePushNotifications(isPushSubscribed: Boolean) {
        SalesforcePushManager.setPushOptIn(isPushSubscribed)
        val currentUser = userRepository.user()
        // A null user or an unchanged flag skips the update, so repeating the same toggle sends
        // nothing.
        if (currentUser != null && currentUser.pushNotificationSubscription != isPushSubscribed) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    userRepository.updateUser(
                        ImmutableUserProperties(
                            PushOptInProperty(isPushSubscribed)
                        )
                    )
                } catch (error: Throwable) {
                    Logger.e(error, "updateUser(...):Throwable")
                }
            }
        }
    }

    // Stops listening for user changes once the view model is gone.
    override fun onCleared() {
        subscription?.unsubscribe()
    }
}
