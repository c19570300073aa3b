/*
 * Binds one credit-card payment method into a product-card row. The left icon shows the card
 * brand, the description shows the last four digits, and the title text, its colour and the right
 * icon reflect the expiry state. The MM/yy formatter lives in the companion, so every holder
 * reuses one instance. Each expiry branch sets the title text, the title colour and the right
 * icon, so a recycled row keeps no styling from an earlier card.
 */
package com.seltatix.apps.stock.views.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableIds
import app.StringIds
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.payments.PaymentMethodsAdapter.PaymentItemListener
import app.ui.binding2.ProductCardBinding
import app.date.CreditCardMethod
import app.date.isExpired
import app.date.isExpiringSoon
import java.time.format.DateTimeFormatter
import logging.Logger
import app.payment3.AppPaymentMethodsRepository.AppPaymentMethod.CreditCardPaymentMethod
import app.res.ColorIds

class CardPaymentViewHolder(private var binding: ProductCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup): CardPaymentViewHolder {
            return CardPaymentViewHolder(
                ProductCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * The pattern gives a two-digit month, a slash and a two-digit year.
         */
        private val expiryFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/yy")
    }

    fun bind(
        paymentMethod: CreditCardMethod,
        listener: PaymentItemListener
    ) {
        binding.apply {
            menuButton.setOnClickListener {
                listener.onItemSelected(paymentMethod)
            }
            descriptionText.apply {
                text = DrabeLioApplication.instance.getString(
                    StringIds.cardEndingIn,
                    cardLastFour(paymentMethod)
                )
            }
            // bind expects the method to be a CreditCardPaymentMethod, and this cast gives access
            // to creditCard.type for the brand icon.
            val cardMethod = paymentMethod as CreditCardPaymentMethod
            leftIcon.apply {
                setImageResource(CardIcons.iconResFor(cardMethod.creditCard.type))
            }
            // An expiry date that cannot be formatted is shown as empty text.
            val expiryText =
                runCatching { (paymentMethod as CreditCardPaymentMethod).expiryDate.format(expiryFormatter) }
                    .onFailure {
                        // The failure is logged before getOrDefault swaps in the empty string, so
                        // bind carries on to the expiry branches.
                        Logger.e(it)
                    }
                    .getOrDefault("")
            // Order matters: isExpired is checked first, so a card that is both expired and
            // expiring soon gets the expired styling.
            when {
                paymentMethod.isExpired() -> {
                    titleText.text =
                        DrabeLioApplication.instance
                            .getString(
                                StringIds.cardExpired,
                                expiryText
                            )
                    rightIcon.apply {
                        isVisible = true
                        setImageResource(DrawableIds.icCardExpired)
                    }
                    // The error colour marks only the expired case; the other two branches reset
                    // to textDefault so a recycled row does not stay red.
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorIds.error
                        )
                    )
                }
                paymentMethod.isExpiringSoon() -> {
                    titleText.text = DrabeLioApplication.instance
                        .getString(StringIds.cardExpiresSoon, expiryText)
                    rightIcon.apply {
                        isVisible = true
                        setImageResource(DrawableIds.icCardExpiring)
                    }
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorIds.textDefault
                        )
                    )
                }
                else -> {
                    titleText.text =
                        DrabeLioApplication.instance.getString(StringIds.cardExpires, expiryText)
                    // Hiding the icon clears any warning icon left by an earlier bind of this
                    // holder.
                    rightIcon.isGone = true
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorIds.textDefault
                        )
                    )
                }
            }
        }
    }
}
