/*
 * Holds the inbox message list and a loading flag for the UI, both backed by the SDK's inbox
 * message manager. refresh sets loading and asks the SDK to refresh the inbox. In the refresh
 * callback, loadInbox publishes the messages and clears loading. deleteMessage and markAllRead
 * change the messages on an IO coroutine and then republish the full list. Errors are logged, not
 * rethrown.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.loyalty.LoyaltyOffersManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxViewModel(private val appLoyaltyRepository: LoyaltyOffersManager) : ViewModel() {

    private val loadingMutable: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingMutable

    /**
     * Starts without a value, so observers get nothing until a first load or change completes.
     */
    private val messagesMutable: MutableLiveData<List<InboxMessage>?> = MutableLiveData()
    val messages: LiveData<List<InboxMessage>?> = messagesMutable

    fun deleteMessage(message: InboxMessage) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { pushModuleInterface ->
                        pushModuleInterface.inboxMessageManager.deleteMessage(message)
                        val messages = pushModuleInterface.inboxMessageManager.getMessages()
                        // Uses postValue because this runs on an IO thread, and setValue throws
                        // when called off the main thread.
                        messagesMutable.postValue(messages)
                    }
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
        }
    }

    fun markAllRead() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { pushModuleInterface ->
                        pushModuleInterface.inboxMessageManager.markAllMessagesRead()
                        val messages = pushModuleInterface.inboxMessageManager.getMessages()
                        messagesMutable.postValue(messages)
                    }
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
        }
    }

    private fun loadInbox() {
        viewModelScope.launch {
            try {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { pushModuleInterface ->
                        val messages = pushModuleInterface.inboxMessageManager.getMessages()
                        messagesMutable.value = messages
                    }
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
            // This also runs after the catch, so a failed read still ends the loading state.
            loadingMutable.value = false
        }
    }

    fun refresh() {
        // Calling setValue here means refresh must be called on the main thread.
        loadingMutable.value = true
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModuleInterface ->
                pushModuleInterface.inboxMessageManager.refreshInbox {
                    loadInbox()
                }
            }
        }
    }
}
