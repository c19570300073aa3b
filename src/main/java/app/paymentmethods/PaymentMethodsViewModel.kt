/*
 * Holds the payment-method list and a loading flag, exposed to observers only as read-only
 * LiveData, while a subclass supplies the repository. Each public action runs in viewModelScope:
 * it posts loading true, does the repository call on the IO dispatcher, updates the list, then
 * posts loading false. Failures are logged; a failed refresh replaces the list with an empty one.
 */
package app.paymentmethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.date.PaymentMethod
import app.date.PaymentRepository
import app.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PaymentMethodsViewModel : ViewModel() {
    private val _methods = MutableLiveData<List<PaymentMethod>>()
    val methods: LiveData<List<PaymentMethod>> get() = _methods

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Subclasses must provide this; it is read on each delete and refresh.
     */
    protected abstract val repository: PaymentRepository

    fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            _loading.postValue(true)
            try {
                withContext(Dispatchers.IO) {
                    repository.delete(paymentMethod)
                }
                val current = _methods.value.orEmpty()
                // This runs back on viewModelScope's main dispatcher, so setValue is allowed.
                // Subtraction drops the first equal element, and the list stays unchanged if the
                // item is absent or the list is empty.
                _methods.value = current - paymentMethod
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                // Posting in finally clears the loading flag even after a failed delete.
                _loading.postValue(false)
            }
        }
    }

    fun refreshMethods() {
        viewModelScope.launch {
            _loading.postValue(true)
            loadMethods()
            _loading.postValue(false)
        }
    }

    private suspend fun loadMethods() {
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    _methods.postValue(repository.getPaymentMethods())
                }
            } catch (e: Throwable) {
                // A failed load leaves an empty list rather than stale data
                _methods.postValue(emptyList())
                Logger.error(e)
            }
        }
    }
}
