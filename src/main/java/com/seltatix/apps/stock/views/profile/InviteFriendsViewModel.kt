/*
 * Keeps the profile shown on the invite screen in LiveData. It is seeded from the repository's
 * cached profile and then replaced by each non-null result of the user stream. The subscription is
 * cleared with the ViewModel.
 */
package com.seltatix.apps.stock.views.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import if_.UserProfile
import lf.Resource
import lf.UserRepository
import zo.CompositeDisposable

class InviteFriendsViewModel(private val userRepositoryRx: UserRepository) : ViewModel() {
  private val disposables = CompositeDisposable()
  private val inviteData = MutableLiveData(userRepositoryRx.cachedProfile())

  init {
    disposables.add(userRepositoryRx.observeUser().subscribe { result ->
      handleUserResult(result)
    })
  }

  private fun handleUserResult(result: Resource<UserProfile>) {
    result.data?.let { inviteData.value = it }
  }

  fun getInviteData(): LiveData<UserProfile> {
    return inviteData
  }

  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }
}
