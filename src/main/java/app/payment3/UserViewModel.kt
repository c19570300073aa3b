package app.payment3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location2.UserProfile
import app.option.Option
import app.option.UserRepository
import sm.b_2

internal class UserViewModel(
    private val userRepositoryRx: UserRepository,
) : ViewModel() {

    override fun onCleared() {
        disposables.b()
        super.onCleared()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. These two must stay above
     * init, which uses disposables.
     */
    private val disposables = b_2()

    /**
     * Seeded with the current profile, which may be null before any update arrives.
     */
    private val userLiveData: MutableLiveData<UserProfile?> =
        MutableLiveData(userRepositoryRx.getCurrentProfile())

    init {

        disposables.a(userRepositoryRx.getProfileUpdates().I { updateUser(it) })
    }

    private fun updateUser(user: Option<UserProfile>) {
        // An empty Option is ignored, so the last profile stays in place.
        user.value?.let {
            userLiveData.n(it)
        }
    }


    fun getUserLiveData(): LiveData<UserProfile?> = userLiveData

}
