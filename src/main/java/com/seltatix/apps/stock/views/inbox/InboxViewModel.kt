/*
 * Backs an inbox screen with the Marketing Cloud SDK's inbox message manager, exposing a loading
 * flag and the message list as read-only LiveData over private mutable holders. Each action
 * obtains the SDK through SFMCSdk.requestSdk and works on the inbox message manager inside that
 * callback. refresh hands true to the loading holder, then asks the manager to refresh; its
 * completion callback calls loadInbox, which re-reads the messages and hands false to the same
 * holder. deleteMessage and markAllRead change the inbox first and re-read the list afterwards.
 */
package com.seltatix.apps.stock.views.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import loyalty.AppLoyaltyRepository

import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxViewModel(
    private val appLoyaltyRepository: AppLoyaltyRepository
) : ViewModel() {

    /**
     * Loading state of the inbox view.
     * A value of true means that the inbox is currently being refreshed.
     */
    private val mutableLoading = MutableLiveData(false)
    /**
     * Read-only view of mutableLoading; the holder is private, so only this class changes the
     * value.
     */
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * List of messages held by the inbox.
     */
    private val mutableMessages = MutableLiveData<List<InboxMessage>>()
    val messages: LiveData<List<InboxMessage>> = mutableMessages

    /**
     * Private and called only from refresh's completion callback, so the false passed here pairs
     * with the true passed in refresh.
     */
    private fun loadInbox() {
        viewModelScope.launch {
            try {
                // Errors thrown by this request are logged and not rethrown, so the coroutine
                // still reaches the loading update below.
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { injectedPush ->

                        // Publish the messages currently held by the inbox
                        mutableMessages.m(injectedPush.inboxMessageManager.getMessages())

                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }

            // Placed after the try/catch, so it runs whether the SDK request succeeded or threw.
            mutableLoading.m(false)
        }
    }

    /**
     * Re-reads the whole list from the manager after deleting, rather than dropping the entry
     * locally, so the exposed list matches the manager.
     */
    fun deleteMessage(message: InboxMessage) {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { injectedPush ->

                        injectedPush.inboxMessageManager.deleteMessage(message)
                        mutableMessages.m(injectedPush.inboxMessageManager.getMessages())

                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    /**
     * Re-reads the list after marking, so the read states of the exposed messages come from the
     * manager.
     */
    fun markAllRead() {
        viewModelScope.launch(Dispatchers.b()) {
            try {
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { injectedPush ->

                        injectedPush.inboxMessageManager.markAllMessagesRead()
                        mutableMessages.m(injectedPush.inboxMessageManager.getMessages())

                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    fun refresh() {
        // Called before the SDK request, so the true value is handed over before any refresh work
        // starts.
        mutableLoading.m(true)

        SFMCSdk.requestSdk { sdk ->
            sdk.mp { injectedPush ->

                // Reload the messages once the inbox refresh has completed
                injectedPush.inboxMessageManager.refreshInbox { inboxRefreshed ->
                    loadInbox()
                }
            }
        }
    }

}
