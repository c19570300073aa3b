package app.wash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.WashManager
import com.seltatix.apps.stock.AppWashCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class WashCodesViewModel(private val washRepository: WashManager) : ViewModel() {

    private val _washCodes = MutableLiveData<List<AppWashCode>>()
    val washCodes: LiveData<List<AppWashCode>> = _washCodes

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    fun fetchWashCodes() {
        viewModelScope.launch(Dispatchers.b()) {
            _loading.n(true)
            // Loading turns on before the fetch and is cleared in finally, so it returns to false
            // on success or failure.
            try {
                _washCodes.n(washRepository.getWashCodes())
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                _loading.n(false)
            }
        }
    }
}
