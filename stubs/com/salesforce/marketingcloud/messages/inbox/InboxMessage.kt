// Stand-in for the Salesforce Marketing Cloud SDK (not served): an inbox message.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

class InboxMessage(
    private val id: String,
    private val subject: String?,
    private val url: String?,
    private val sendDateUtc: Date?,
    private val customKeys: Map<String, String>?,
) {
    internal var read = false
    internal var deleted = false

    fun id(): String = id
    fun subject(): String? = subject
    fun url(): String? = url
    fun sendDateUtc(): Date? = sendDateUtc
    fun customKeys(): Map<String, String>? = customKeys
    fun read(): Boolean = read
    fun deleted(): Boolean = deleted
}

/**
 * Holds the messages the inbox has received. Without a Marketing Cloud server a refresh brings
 * nothing new and reports false.
 */
class InboxMessageManager {
    private val messages = mutableListOf<InboxMessage>()

    fun getMessages(): List<InboxMessage> = synchronized(messages) { messages.filter { !it.deleted } }

    fun deleteMessage(message: InboxMessage) {
        message.deleted = true
    }

    fun markAllMessagesRead() {
        synchronized(messages) { messages.forEach { it.read = true } }
    }

    fun refreshInbox(listener: (Boolean) -> Unit) = listener(false)
}
