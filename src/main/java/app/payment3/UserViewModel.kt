/*
 * Exposes the current user as LiveData, seeded from the repository and updated from its user
 * stream until the view model is cleared.
 */
package app.payment3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location2.UserProfile
import user.UserState
import app.option.UserRepository
import rx.subscriptions.CompositeSubscription

internal class UserViewModel(
    private val userRepositoryRx: UserRepository,
) : ViewModel() {

    override fun onCleared() {
        disposables.unsubscribe()
        super.onCleared()
    }

    /**
     * Must be declared before the init block, since property initializers and init run in source
     * order.
     */
    private val disposables = CompositeSubscription()

    private val userLiveData: MutableLiveData<UserProfile?> =
        MutableLiveData(userRepositoryRx.getCurrentUser())

    init {

        disposables.add(userRepositoryRx.observeUser().subscribe { updateUser(it) })
    }

    private fun updateUser(user: UserState) {
        // A state with no user is skipped, so the LiveData keeps the last profile rather than
        // turning null.
        user.user?.let {
            // postValue lets the stream emit from any thread.
            userLiveData.postValue(it)
        }
    }


    fun getUserLiveData(): LiveData<UserProfile?> = userLiveData

}
