/*
 * Gives profile and password screens the signed-in user's state, a loading flag and error messages
 * as LiveData. On construction it subscribes to the repository's user stream, mirrors each state
 * into optionalData and tracks whether a profile is still needed; onCleared drops that
 * subscription. Refreshes, updates and password resets run in viewModelScope with repository calls
 * on Dispatchers.IO. They bracket their work with loadingData true and false, then post outcomes
 * to userState, resetSentData or errorData. Several public accessors are aliases over the same
 * backing LiveData.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dashin.CheckboxChangedEvent
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.logging.Logger
import app.loyalty.LoyaltyOffersManager
import app.option.UserRepository
import app.result.ErrorResult
import app.session.UserSession
import app.store2.StoreRepository
import app.store2.StoreByIdRequest
import app.ui.util.ErrorMessages
import app.userproperties.MutableUserProperties
import app.userproperties.getUserPropertyValueByKClass
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import delivery.FetchPolicy
import events.Event
import user.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

/**
 *  ViewModel class that will provide information back to the view being observed through Livedata
 */
class ProfileViewModel(
        private val userRepository: UserRepository,
        private val storeRepository: StoreRepository,
        private val appLoyaltyRepository: LoyaltyOffersManager
) : ViewModel() {

    /**
     * Starts false, so observers see not-loading before any call.
     */
    private val loadingData = MutableLiveData<Boolean>().apply { value = false }
    private val optionalData = MutableLiveData<UserState>()
    private val errorData = MutableLiveData<ErrorResult?>()
    private val refreshed = MutableLiveData<ErrorResult?>()
    private val userState = MutableLiveData<ProfileEditState>()
    private val subscription: Subscription
    /**
     * Starts true and changes only when a UserSession arrives; other user types keep the previous
     * value.
     */
    private var needsProfile: Boolean = true

    val events = MutableUserProperties()
    val loading: LiveData<Boolean>
        get() = loadingData
    val optional: LiveData<UserState>
        get() = optionalData
    val errorLiveData: LiveData<ErrorResult?>
        get() = errorData
    val userStateLiveData: LiveData<ProfileEditState>
        get() = userState
    val isNeedsProfile : Boolean
        get() = needsProfile

    init {
        Logger.instance.log("userRepository = $userRepository")
        // This subscription must be released in onCleared, or the repository keeps calling into a
        // cleared ViewModel.
        subscription = userRepository.observeUser().subscribe { optional -> onUserChanged(optional) }
    }

    private fun onUserChanged(optional: UserState) {
        Logger.instance.log("optional = ${this.optional}")
        // postValue may be called from any thread, so the stream's callback thread does not
        // matter.
        optionalData.postValue(optional)
        val session = optional.user as? UserSession
        if (session != null) {
            // A session with a null userId means a profile is still needed.
            needsProfile = session.userId == null
        }
    }

    /**
     * Runs synchronously against the cache only. Any Throwable yields null, as does an empty
     * result; otherwise the first matching store is returned.
     */
    fun findStore(storeNumber: String): Store? {
        return try {
            val stores = storeRepository.getStoresForCriteria(
                StoreByIdRequest(storeNumber),
                FetchPolicy.CACHE
            )
            return stores.firstOrNull()
        } catch (e: Throwable) {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscription.unsubscribe()
    }

    /**
     * Refresh failures are caught and logged, so the coroutine completes normally. When
     * showLoading is false, the loading flag is left untouched.
     */
    fun refreshUserData(showLoading: Boolean): Job {
        return viewModelScope.launch {
            if (showLoading) loadingData.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    runCatching { userRepository.refreshUser() }
                        .onFailure { error -> Logger.instance.logError(error, "refreshUserData(): unable to refresh user profile") }
                }
            } finally {
                // In finally, so the flag is cleared even if the coroutine is cancelled.
                if (showLoading) loadingData.postValue(false)
            }
        }
    }

    /**
     * Steps run in order: save the properties, optionally refresh loyalty, then post success. Any
     * Throwable from the save skips the success posts and goes to the catch block.
     */
    fun updateUser2(userPropertiesSet: TypeRegistry): Job {
        return viewModelScope.launch {
            try {
                loadingData.postValue(true)
                withContext(Dispatchers.IO) {
                    userRepository.updateUserProperties(userPropertiesSet)
                }
                // reload loyalty data when the opt-in checkbox is part of the update
                val optInChanged = userPropertiesSet.getUserPropertyValueByKClass(CheckboxChangedEvent::class)
                // A loyalty refresh failure is only logged and does not turn the update into an
                // error.
                if (optInChanged != null) {
                    withContext(Dispatchers.IO) {
                        runCatching { appLoyaltyRepository.awaitState() }
                            .onFailure { e -> Logger.instance.logError(e, "Loyalty refresh after tobacco opt-in change failed") }
                    }
                }
                refreshed.postValue(ErrorResult(Unit))
                loadingData.postValue(false)
                // Each value posted here makes success emit Event(true).
                userState.postValue(ProfileEditState.INSTANCE)
            } catch (e: Throwable) {
                Logger.instance.log("updateUser(...):Throwable", e)
                loadingData.postValue(false)
                // Turns the exception into a user-facing message through ErrorMessages, using the
                // application context.
                errorData.postValue(ErrorResult(ErrorMessages.getErrorMessage(DrabeLioApplication.instance, e)))
            }
        }
    }

    // The password screens (ForgotPasswordActivity, UpdatePasswordActivity) read these.
    private val resetSentData = MutableLiveData<String>()

    /**
     * progress, loading and isLoading() all expose the same loadingData.
     */
    val progress: LiveData<Boolean>
        get() = loadingData

    /** An update through updateUser2 went through. */
    val success: LiveData<Event<Boolean>> = userState.map { Event(true) }

    /** The message of a failed update or password reset. */
    val error: LiveData<Event<String>> = errorData.map { Event(it?.getContent() as String) }

    fun isLoading(): LiveData<Boolean> = loading

    fun errors(): LiveData<Event<String>> = error

    /** The signed-in user's profile, for the e-mail it holds. */
    fun emailLoaded(): LiveData<Event<UserProfile?>> = optionalData.map { Event(it.user) }

    /** The e-mail a password reset was sent to. */
    fun resetSent(): LiveData<String> = resetSentData

    /**
     * Delegates to updateUser2 with the same properties.
     */
    fun updateUser(userPropertiesSet: TypeRegistry): Job = updateUser2(userPropertiesSet)

    /** Asks the server to send a password reset to the e-mail; a failure is posted as an error message. */
    fun resetPassword(email: String): Job {
        // The loading flag is cleared before the e-mail is posted. On failure, nothing is posted
        // to resetSentData, only an error message.
        return viewModelScope.launch {
            try {
                loadingData.postValue(true)
                withContext(Dispatchers.IO) {
                    userRepository.resetPassword(email)
                }
                loadingData.postValue(false)
                resetSentData.postValue(email)
            } catch (e: Throwable) {
                Logger.instance.log("resetPassword(...):Throwable", e)
                loadingData.postValue(false)
                errorData.postValue(ErrorResult(ErrorMessages.getErrorMessage(DrabeLioApplication.instance, e)))
            }
        }
    }
}
