/*
 * Renders one gift-card payment method as a three-text row. The factory inflates the binding, and
 * bind fills the name and suffix texts from formatted string resources and sends taps to the
 * shared PaymentItemListener.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.StringIds
import com.seltatix.apps.stock.views.payments.PaymentMethodsAdapter.PaymentItemListener
import app.ui.binding2.ThreeTextBinding
import app.date.GiftCardPaymentMethod

class AccountPaymentViewHolder(private var binding: ThreeTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): AccountPaymentViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ThreeTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AccountPaymentViewHolder(binding)
        }
    }

    fun bind(
        paymentMethod: GiftCardPaymentMethod,
        listener: PaymentItemListener
    ) {
        with(binding) {
            // Only taps on addressText report the selection; the other two texts get no click
            // handler here.
            addressText.setOnClickListener { listener.onItemSelected(paymentMethod) }
            nameText.apply {
                text =
                    itemView.resources.getString(
                        StringIds.accountTitleFormat,
                        paymentMethod.displayName()
                    )
            }
            phoneText.apply {
                text =
                    itemView.resources.getString(
                        StringIds.accountSuffixFormat,
                        paymentMethod.suffix
                    )
            }
        }
    }
}
