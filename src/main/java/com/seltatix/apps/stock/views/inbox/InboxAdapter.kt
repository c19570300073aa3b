/*
 * Feeds a RecyclerView from a private copy of inbox messages, and shows a single empty-state row
 * when that copy is empty. submitMessages replaces the copy and redraws everything; view type 0
 * picks the empty holder and 1 the message holder.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

class InboxAdapter(
    private val callback: MessageViewHolder.MessageActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var messages: MutableList<InboxMessage> = mutableListOf()

    override fun getItemCount(): Int {
        // With no messages the count is 1, not 0, so the empty row is still drawn.
        return if (hasNoMessages()) 1 else messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasNoMessages()) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty holder has nothing to bind, so only message holders read from the list.
        if (holder is MessageViewHolder) {
            val message = messages[position]
            holder.bind(message, callback)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            EmptyViewHolder.create(parent)
        } else {
            MessageViewHolder.create(parent)
        }
    }

    private fun hasNoMessages(): Boolean {
        return messages.isEmpty()
    }

    fun submitMessages(messages: List<InboxMessage>) {
        this.messages = ArrayList(messages)
        notifyDataSetChanged()
    }

    companion object

}
