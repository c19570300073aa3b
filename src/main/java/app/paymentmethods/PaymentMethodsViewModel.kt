package app.paymentmethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope

import app.date.PaymentMethod
import app.date.PaymentRepository
import app.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PaymentMethodsViewModel : ViewModel() {
    private val _methods = j0_2<List<PaymentMethod>>()
    val methods: e0_2<List<PaymentMethod>> get() = _methods

    private val _loading = j0_2<Boolean>()
    val loading: e0_2<Boolean> get() = _loading

    protected abstract val repository: PaymentRepository

    fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        viewModelScope.launch {
            _loading.n(true)
            try {
                withContext(Dispatchers.IO) {
                    // The method is removed from the list only after this delete returns. If it
                    // throws, the list stays as it was.
                    repository.delete(paymentMethod)
                    val current = _methods.f().orEmpty()
                    // Removes only the first element equal to paymentMethod. If there is no such
                    // element, the list is unchanged.
                    _methods.n(current - paymentMethod)
                }
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                // Runs on both success and failure, so the flag cannot stay true after an error.
                _loading.n(false)
            }
        }
    }

    fun refreshMethods() {
        viewModelScope.launch {
            _loading.n(true)
            // loadMethods catches its own errors, so the next line is reached even after a failed
            // load.
            loadMethods()
            _loading.n(false)
        }
    }

    private suspend fun loadMethods() {
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    _methods.n(repository.fetchMethods())
                }
            } catch (e: Throwable) {
                // A failed load leaves an empty list rather than stale data
                _methods.n(emptyList())
                Logger.error(e)
            }
        }
    }
}
