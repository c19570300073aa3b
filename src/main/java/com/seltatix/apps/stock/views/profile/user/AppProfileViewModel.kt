/*
 * Holds profile screen state and exposes it as LiveData, with one-shot Event streams for error
 * messages, success and navigation. The init block subscribes to the user repository and copies
 * each Resource into userLiveData, also tracking whether the user model lacks an email. onCleared
 * releases that subscription. Updates run on Dispatchers.IO inside viewModelScope, set loading
 * around the call and report the outcome through the event streams. findStore is a separate
 * synchronous lookup.
 */
package com.seltatix.apps.stock.views.profile.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import logging.AppLog
import account.AuthResult
import account.UserProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.Resource
import repository.UserRepository
import reactive.Subscription
import store.StoreRepository
import source.ScheduleSource
import request.EmailProperty
import request.EmailUpdateRequest
import request.PropertyList
import model.UserModel
import errors.ErrorMessageMapper
import query.StoreByNumberQuery
import event.Event

class AppProfileViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository<Store>
) : ViewModel() {
    private val _userLiveData = MutableLiveData<Resource<UserProfile>>()
    val userLiveData: LiveData<Resource<UserProfile>> get() = _userLiveData

    // Emits user-facing error messages
    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = _message

    // Emits an event when an update succeeds
    private val _success = MutableLiveData<Event<Unit>>()
    val success: LiveData<Event<Unit>> get() = _success

    // Emits navigation events
    private val _navigation = MutableLiveData<Event<ProfileNavigation>>()
    val navigation: LiveData<Event<ProfileNavigation>> get() = _navigation

    // Whether async request is in flight
    private val _loading = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean> get() = _loading

    val propertyList: PropertyList = PropertyList()

    /**
     * Written from the subscription callback and read by callers. Stays true until a UserModel
     * arrives, and is left unchanged when the data is null or not a UserModel.
     */
    @Volatile
    var emailMissing = true
        private set

    private val subscription: Subscription

    init {
        AppLog.log("userRepository = $userRepository")
        // The handle is kept so onCleared can unsubscribe. postValue lets the callback publish
        // from any thread.
        subscription = userRepository.observe().subscribe { userProfileResourceOptional ->
            AppLog.log("optional = $userLiveData")
            _userLiveData.postValue(userProfileResourceOptional)
            (userProfileResourceOptional.data as? UserModel)?.let { user ->
                emailMissing = user.email == null
            }
        }
    }

    /**
     * Queries only the cache source and returns the first match. Both an empty result and any
     * thrown Throwable give null.
     */
    fun findStore(storeNumber: String): Store? {
        return try {
            storeRepository.fetch(StoreByNumberQuery(storeNumber), ScheduleSource.CACHE).firstOrNull()
        } catch (e: Throwable) {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscription.unsubscribe()
    }

    fun updateEmail(email: String) {
        viewModelScope.launch {
            try {
                _loading.postValue(true)
                withContext(Dispatchers.IO) {
                    userRepository.updateEmail(EmailUpdateRequest(EmailProperty(email)))
                }
                // Reached only if the repository call returns without throwing. The finally block
                // clears loading on both the success and the failure path.
                _success.postValue(Event(Unit))
            } catch (t: Throwable) {
                AppLog.log("updateUser(...):Throwable", t)
                _message.postValue(Event(ErrorMessageMapper.map(DrabeLioApplication.context(), t)))
            } finally {
                _loading.postValue(false)
            }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the update.
     */
    fun updateProperties(userPropertiesSet: AuthResult) : Job {
        return viewModelScope.launch {
            try {
                _loading.postValue(true)
                withContext(Dispatchers.IO) {
                    userRepository.updateProperties(userPropertiesSet)
                }
                _success.postValue(Event(Unit))
                // On success, loading is cleared before the navigation event, so the next page is
                // requested after the spinner is dismissed.
                _loading.postValue(false)
                _navigation.postValue(ProfileNavigationEvents.nextPage())
            } catch (t: Throwable) {
                AppLog.log("updateUser(...):Throwable", t)
                _loading.postValue(false)
                // Loading has already been reset. Rethrowing keeps the coroutine cancelled and
                // skips the error message.
                if (t is CancellationException) throw t
                _message.postValue(Event(ErrorMessageMapper.map(DrabeLioApplication.context(), t)))
            }
        }
    }
}
