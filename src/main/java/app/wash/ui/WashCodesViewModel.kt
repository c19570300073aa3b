/*
 * Loads wash codes on an IO thread and publishes them, along with a loading flag, as LiveData.
 */
package app.wash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.WashManager
import app.resources2.AppWashCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WashCodesViewModel(private val washRepository: WashManager) : ViewModel() {

    private val _washCodes = MutableLiveData<AppWashCodes>()
    val washCodes: LiveData<AppWashCodes> = _washCodes

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    fun fetchWashCodes() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread. The flag is cleared in
            // finally, so it drops even after a failure, and a failure is only logged, leaving the
            // last codes in place.
            _loading.postValue(true)
            try {
                _washCodes.postValue(washRepository.getWashCodes())
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                _loading.postValue(false)
            }
        }
    }
}
