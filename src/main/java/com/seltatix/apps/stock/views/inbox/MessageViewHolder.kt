/*
 * Fills one list row from an inbox message: subject, body text from its custom keys, formatted
 * send date and an optional image. The row has three click targets: the secondary button navigates
 * to start order, the primary button hands the message URL to the listener, and the icon reports
 * the message as selected. The fragment implements MessageActionListener for those last two.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.NavGraphDirections
import app.ui.binding2.OrderStatusBinding
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.utils.DateUtils
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import androidx.navigation.findNavController
import logging.Logger

class MessageViewHolder(
    private val binding: OrderStatusBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: InboxMessage,
        callback: MessageActionListener
    ) {
        binding.statusText.text = message.subject()
        // A missing key map or key sets an empty subtitle, which clears text left over from a
        // recycled row.
        binding.subtitleText.text = message.customKeys()?.get("bodyContent") ?: ""

        // A null send date gives an empty string, and any formatting error is logged and also
        // falls back to an empty string.
        val sendDate = try {
            message.sendDateUtc()
                ?.let { DateUtils.formatDate(it, "MMMM dd, yyyy") }
                ?: ""
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }

        binding.titleText.text = sendDate

        val imageUrl = message.customKeys()?.get("imageURL")
        // Visibility is set in both branches, so a recycled row never keeps the image frame of an
        // earlier message.
        if (!imageUrl.isNullOrBlank()) {
            binding.contentFrame.visibility = View.VISIBLE
            Picasso.get()
                .load(imageUrl)
                .into(binding.badgeImage)
        } else {
            binding.contentFrame.visibility = View.GONE
        }

        // Listeners are set again on every bind, so each one captures the current message rather
        // than one from an earlier use of this holder.
        binding.secondaryButton.setOnClickListener {
            navigateToStartOrder(it)
        }

        binding.primaryButton.setOnClickListener {
            openMessageUrl(message, callback, it)
        }

        binding.iconImage.setOnClickListener {
            notifyMessageClicked(callback, message, it)
        }
    }

    private fun navigateToStartOrder(view: View) {
        view
            .findNavController()
            .moveFocusIfPossible(
                NavGraphDirections.toStartOrder()
            )
    }

    private fun openMessageUrl(
        message: InboxMessage,
        callback: MessageActionListener,
        view: View
    ) {
        callback.openUrl(message.url())
    }

    private fun notifyMessageClicked(
        callback: MessageActionListener,
        message: InboxMessage,
        view: View
    ) {
        callback.onMessageSelected(message)
    }

    interface MessageActionListener {
        fun openUrl(data: String)
        fun onMessageSelected(message: InboxMessage)
    }

    // Factory of ViewHolder
    companion object {
        fun create(parent: ViewGroup): MessageViewHolder {
            val binding = OrderStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MessageViewHolder(binding)
        }
    }

}
