/*
 * Fetches the history screen's data in viewModelScope and exposes it as read-only LiveData:
 * fetchOrders raises loading, loads transactions on the IO dispatcher, publishes them and lowers
 * loading; fetchMessage publishes the notice text.
 */
package orderhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashin.DashInOptionsCache
import app.loyalty.LoyaltyOffersManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * View model of the account history screen: the signed-in user's points transactions
 * (LoyaltyOffersManager.getTransactions over GET par/transactions) and the notice published as the
 * content option [NOTICE_OPTION].
 */
class FuelStore(
    private val loyaltyOffersManager: LoyaltyOffersManager,
    private val optionsCache: DashInOptionsCache,
) : ViewModel() {
    private val message = MutableLiveData<String?>()
    private val orders = MutableLiveData<List<Any>>()
    private val loading = MutableLiveData(false)

    fun message(): LiveData<String?> = message
    fun orders(): LiveData<List<Any>> = orders
    fun loadingState(): LiveData<Boolean> = loading

    fun fetchMessage() {
        viewModelScope.launch {
            // A failed lookup is logged and publishes null.
            message.value = runCatching { optionsCache.getOptionValue(NOTICE_OPTION) }
                .onFailure { Timber.w(it) }.getOrNull()
        }
    }

    fun fetchOrders() {
        // Set before launching, so observers see loading at once.
        loading.value = true
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) { loyaltyOffersManager.getTransactions().filterNotNull() }
            }
            result.exceptionOrNull()?.let { Timber.w(it) }
            // A failure publishes an empty list, which observers cannot tell apart from having no
            // transactions.
            orders.value = result.getOrDefault(emptyList())
            // Cleared after orders is set, so the list is published before loading ends.
            loading.value = false
        }
    }

    companion object {
        const val NOTICE_OPTION = "account_history_notice"
    }
}
