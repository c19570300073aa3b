/*
 * Shows the checkout payment card: a header summarizing a payment method and a collapsible footer
 * holding a list of credit cards. setData is the entry point. It hands the data to the
 * CreditCardListAdapter, picks the header content from the first valid payment method and decides
 * whether the footer starts expanded. The expanded flag is the shared state; each header click
 * toggles it through setExpandedState, which animates the footer and flips the arrow icon.
 * setupRecycler runs from init, so the adapter exists before setCardListener or setData cast it.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ViewAnimUtils
import app.basket2.CreditCard
import app.basket2.CreditCardBasketPaymentMethod
import app.basket2.GooglePayBasketPaymentMethod
import app.basket2.PaymentsData
import app.res.ColorIds
import app.resources2.DrawableIds
import res.StringIds
import app.ui.binding2.RecyclerCardBinding
import com.seltatix.apps.stock.utils.isExpired
import com.seltatix.apps.stock.utils.isExpiringSoon
import com.seltatix.apps.stock.utils.toLocalDate
import com.seltatix.apps.stock.views.order.checkout.creditcard.adapter.CreditCardListAdapter
import com.seltatix.apps.stock.views.payments.CardIcons
import java.time.format.DateTimeFormatter
import ui.decoration.DividerDecoration

open class CheckoutPaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding =
        RecyclerCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var cardListener: CreditCardListAdapter.CardListener? = null
    /**
     * Mirrors whether footerCard is shown; only setExpandedState writes it, so the arrow and
     * footer stay in step.
     */
    private var expanded = false

    init {
        setupRecycler()
    }

    companion object {
        /**
         * Two-digit month and year, so a date in March 2027 prints as 03/27.
         */
        val expiryFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yy")
    }

    /**
     * Header used when the first valid method is Google Pay, showing the credit-card-required text
     * with no card details.
     */
    private fun showEmptyCard() {
        binding.headerBinding.run {
            textBottom.text = context.getString(StringIds.MSG_CREDITCARDREQUIRED)
            imageLeft.setImageResource(DrawableIds.ic_empty_card)
            textTop.isVisible = false
            imageCenter.isVisible = false
            root.setBackgroundColor(
                ContextCompat.getColor(
                    context, ColorIds.card_normal_card
                )
            )

            // The click listener sits on binding.root rather than on the header view, and it
            // toggles the footer.
            binding.root.setOnClickListener {
                onEmptyHeaderClick()
            }
        }
    }

    private fun onEmptyHeaderClick() {
        setExpandedState(!expanded)
    }

    private fun showCreditCard(creditCard: CreditCard) {
        binding.headerBinding.run {
            textBottom.text = context.getString(
                StringIds.text_last_four_digits_with_placeholder, creditCard.cardSuffix
            )
            imageLeft.setImageResource(CardIcons.iconResFor(creditCard.cardType))

            // Expired is checked first, so a card that is both expired and expiring soon shows the
            // red expired state.
            when {
                creditCard.isExpired() -> {
                    textTop.text = context.getString(StringIds.expired)
                    imageCenter.setImageResource(DrawableIds.ic_alert_red)
                    textTop.setTextColor(
                        ContextCompat.getColor(
                            context, ColorIds.error
                        )
                    )
                    root.setBackgroundColor(
                        ContextCompat.getColor(
                            context, ColorIds.card_expired_card
                        )
                    )
                    textTop.isVisible = true
                    imageCenter.isVisible = true
                }

                creditCard.isExpiringSoon() -> {
                    val expireDate = creditCard.toLocalDate().format(expiryFormatter)
                    textTop.text = context.getString(StringIds.expiring_card_message, expireDate)
                    imageCenter.setImageResource(DrawableIds.ic_alert_yellow)
                    textTop.setTextColor(
                        ContextCompat.getColor(
                            context, ColorIds.warning
                        )
                    )
                    root.setBackgroundColor(
                        ContextCompat.getColor(
                            context, ColorIds.card_normal_card
                        )
                    )
                    textTop.isVisible = true
                    imageCenter.isVisible = true
                }

                else -> {
                    root.setBackgroundColor(
                        ContextCompat.getColor(
                            context, ColorIds.card_normal_card
                        )
                    )
                    textTop.isVisible = false
                    imageCenter.isVisible = false
                }
            }

            binding.root.setOnClickListener {
                onHeaderClick()
            }
        }
    }

    private fun onHeaderClick() {
        setExpandedState(!expanded)
    }

    private fun setExpandedState(isExpanded: Boolean) {
        expanded = isExpanded
        ViewAnimUtils.animateVisibility(binding.footerCard, isExpanded)
        // A scale of -1 mirrors the arrow vertically, so it points the other way while expanded.
        binding.headerBinding.imageRight.scaleY = if (!isExpanded) 1f else -1f
    }

    private fun setupRecycler() {
        val divider = DividerDecoration(context, 1, false)
        val dr = ResourcesCompat.getDrawable(
            resources, DrawableIds.divider_card_list, null
        )
        dr?.let {
            divider.setDrawable(it)
        }

        binding.recyclerView.run {
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = CreditCardListAdapter()
            // With nested scrolling off, the list does not coordinate scrolling with an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            isFocusable = false
        }

        // Starts collapsed, so the footer stays hidden until data or a click expands it.
        setExpandedState(false)
    }

    /**
     * Assigns the listener for user interaction on item rows
     */
    fun setCardListener(listener: CreditCardListAdapter.CardListener) {
        // The cast relies on setupRecycler having installed a CreditCardListAdapter.
        cardListener = listener
        (binding.recyclerView.adapter as CreditCardListAdapter).setListener(listener)
    }

    /**
     * Update the payment list
     */
    fun setData(data: PaymentsData) {
        (binding.recyclerView.adapter as CreditCardListAdapter).setData(data)
        // The whole view is shown only when the order needs payment; the steps below still run
        // while it is hidden.
        ViewAnimUtils.animateVisibility(binding.root, data.needPayment)

        when {
            // With no payment methods, the footer is expanded and the header card is hidden.
            data.paymentMethods.isEmpty() -> {
                setExpandedState(true)
                ViewAnimUtils.animateVisibility(binding.cardView, false)
            }

            else -> {
                // Only the first method whose isValid is true decides the header. A credit card
                // expands the footer only when the card is expired, and Google Pay collapses it.
                // When no method is valid (find returns null) or the method is of any other type,
                // the footer expands.
                when (data.paymentMethods.find { method -> method.isValid }) {
                    is CreditCardBasketPaymentMethod -> {
                        showCreditCard((data.paymentMethods.find { it.isValid } as CreditCardBasketPaymentMethod).creditCard)
                        setExpandedState((data.paymentMethods.find { it.isValid } as CreditCardBasketPaymentMethod).creditCard.isExpired())
                    }

                    is GooglePayBasketPaymentMethod -> {
                        showEmptyCard()
                        setExpandedState(false)
                    }

                    else -> {
                        setExpandedState(true)
                    }
                }

                ViewAnimUtils.animateVisibility(binding.cardView, true)
            }
        }
    }

    fun setHeaderText(headerStr: String) {
        binding.titleText.text = headerStr
    }
}
