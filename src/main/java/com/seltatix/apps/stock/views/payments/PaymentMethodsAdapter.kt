package com.seltatix.apps.stock.views.payments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.date.CreditCardMethod
import app.date.GiftCardPaymentMethod
import app.date.PaymentMethod

class PaymentMethodsAdapter(private var listener: PaymentItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<PaymentMethod> = ArrayList()

    /**
     * For example, items [A, B, C] with new data [A, C] removes only B at index 1. A shorter list
     * holding items that are not already held replaces the whole list.
     */
    fun updateData(newData: List<PaymentMethod>) {
        Logger.instance.log("updateData(${newData.joinToString()})")
        // A shorter list of held items only removes the missing items; otherwise the whole list is replaced
        if (newData.size < items.size && items.containsAll(newData)) {
            // Walks backwards so removing an item does not shift the indices still to be visited,
            // and each notifyItemRemoved index matches the current position.
            for (index in items.indices.reversed()) {
                // Matching uses equals on PaymentMethod.
                if (!newData.contains(items[index])) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        } else {
            items.clear()
            items.addAll(newData)

            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so onCreateViewHolder must compare against the same
        // ordinals.
        return typeOf(items[position]).ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PaymentMethodType.CreditCard.ordinal) {
            CardPaymentViewHolder.Factory.create(parent)
        } else if (viewType == PaymentMethodType.GiftCard.ordinal) {
            AccountPaymentViewHolder.Factory.create(parent)
        } else {
            throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Items of any other type are left unbound.
        if (item is CreditCardMethod) {
            (holder as CardPaymentViewHolder).bind(item, listener)
        } else if (item is GiftCardPaymentMethod) {
            (holder as AccountPaymentViewHolder).bind(item, listener)
        }
    }

    interface PaymentItemListener {
        fun onItemSelected(item: PaymentMethod)
    }
}
