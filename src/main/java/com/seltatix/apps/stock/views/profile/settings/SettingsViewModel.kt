/*
 * Holds the settings screen's user state and push-notification toggle. On creation it subscribes
 * to userRepository.observeUser and forwards each Resource into userState, which the UI reads
 * through getUserState. A toggle always saves the preference locally; only when the value differs
 * from the loaded user does it call updateUser on the IO dispatcher.
 */
package com.seltatix.apps.stock.views.profile.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import api.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lo.l_2
import repository.Resource
import repository.UserRepository
import properties.PushNotificationProperty
import properties.UserPropertyUpdate
import preferences.NotificationPreferences

class SettingsViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    private val userState = MutableLiveData<Resource<UserProfile>>()
    fun getUserState(): LiveData<Resource<UserProfile>> = userState

    private var userSubscription: l_2? = null

    init {
        userSubscription = userRepository.observeUser().I(::postUserResult)
    }

    private fun postUserResult(result: Resource<UserProfile>) {
        // postValue is used rather than setValue because it may be called from any thread.
        userState.postValue(result)
    }

    fun updatePushNotifications(value: Boolean) {
        NotificationPreferences.setPushNotificationsEnabled(value)

        // Only update the user when the stored value differs
        val currentUser = userRepository.currentUser()
        // For example, a user with subscription true and value false starts an update, while value
        // true writes only the local preference; a null user never triggers an update.
        if (currentUser != null && currentUser.pushNotificationSubscription != value) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    userRepository.updateUser(
                        UserPropertyUpdate(
                            PushNotificationProperty(value)
                        )
                    )
                } catch (t: Throwable) {
                    // Failures are only logged; the saved preference and userState are left as
                    // they are.
                    ErrorLogger.log(t, "updateUser(...):Throwable")
                }
            }
        }
    }

    override fun onCleared() {
        userSubscription?.unsubscribe()
    }
}
