// Stand-in for the Salesforce Marketing Cloud SDK (not served): an inbox message.
package com.salesforce.marketingcloud.messages.inbox

import com.google.gson.JsonParser
import com.salesforce.marketingcloud.sfmcsdk.Identity
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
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
    fun url(): String = url.orEmpty()
    fun sendDateUtc(): Date? = sendDateUtc
    fun customKeys(): Map<String, String>? = customKeys
    fun read(): Boolean = read
    fun deleted(): Boolean = deleted
}

/**
 * Holds the messages the inbox has received. A refresh asks the Marketing Cloud server named in
 * the config (the stub server here) for the messages sent to the identity's contact key and adds
 * the new ones; read and deleted marks stay on this device. Without a server or a contact key a
 * refresh brings nothing and reports false.
 */
class InboxMessageManager(private val identity: Identity? = null, private val serverUrl: String? = null) {
    private val messages = mutableListOf<InboxMessage>()

    fun getMessages(): List<InboxMessage> = synchronized(messages) { messages.filter { !it.deleted } }

    fun deleteMessage(message: InboxMessage) {
        message.deleted = true
    }

    fun markAllMessagesRead() {
        synchronized(messages) { messages.forEach { it.read = true } }
    }

    fun refreshInbox(listener: (Boolean) -> Unit) {
        val contactKey = identity?.profileId
        if (serverUrl.isNullOrBlank() || contactKey.isNullOrBlank()) return listener(false)
        val received = try {
            val url = URL(serverUrl.trimEnd('/') + "/inbox?contactKey=" + URLEncoder.encode(contactKey, "UTF-8"))
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonArray }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Timber.w(e, "inbox refresh failed")
            return listener(false)
        }
        synchronized(messages) {
            for (element in received) {
                val json = element.asJsonObject
                val id = json.get("id").asString
                if (messages.any { it.id() == id }) continue
                messages.add(
                    InboxMessage(
                        id, json.get("subject")?.takeUnless { it.isJsonNull }?.asString,
                        json.get("url")?.takeUnless { it.isJsonNull }?.asString,
                        json.get("sendDateUtc")?.takeUnless { it.isJsonNull }?.let { Date.from(Instant.parse(it.asString)) },
                        null
                    )
                )
            }
        }
        listener(true)
    }
}
