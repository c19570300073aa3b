/*
 * Shows the checkout payment choices in a RecyclerView: saved credit cards, Google Pay, gift
 * cards, pay in store, section headers, "add" buttons and a spacer. setData turns PaymentsData
 * into a flat list of CardViewItem and redraws the whole list. getItemViewType encodes each item's
 * subclass as an index, onCreateViewHolder maps that index back to a class and builds the matching
 * holder through its companion create, and onBindViewHolder casts the holder and fills it. Every
 * click lambda reaches the single CardListener through a null-safe call, so rows do nothing until
 * setListener has been called.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import app.basket2.CheckoutParcel
import app.basket2.CreditCardBasketPaymentMethod
import app.basket2.GiftCardBasketPaymentMethod
import app.basket2.PayInStoreBasketPaymentMethod
import app.basket2.PaymentsData
import app.basket2.StoreValueCard2
import app.res.ColorIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds2
import app.ui.binding2.CaptionBinding
import app.ui.binding2.ImageTextBinding
import app.ui.binding2.LabelledIconBinding
import app.ui.binding2.TextImageBinding
import app.ui.binding2.ToggleItemBinding
import app.ui.binding2.ToggleOptionBinding
import com.seltatix.apps.stock.utils.ProductConstants
import com.seltatix.apps.stock.utils.isExpired
import com.seltatix.apps.stock.utils.isExpiringSoon
import com.seltatix.apps.stock.utils.toLocalDate
import com.seltatix.apps.stock.views.order.checkout.CheckoutPaymentView
import com.seltatix.apps.stock.views.payments.CardIcons
import logging.Logger

/**
 * Lint is silenced because setData refreshes with notifyDataSetChanged instead of reporting
 * item-level changes.
 */
@SuppressLint("NotifyDataSetChanged")
class CreditCardListAdapter() : RecyclerView.Adapter<CreditCardListAdapter.BaseViewHolder>() {
    /**
     * Click lambdas read this field when the click happens, not when the row is bound, so a
     * listener set or cleared after binding takes effect at once.
     */
    private var listener: CardListener? = null
    /**
     * Replaced wholesale by setData; getItemViewType, bindCardViewHolder and getItemCount all
     * index into this same list, so it must not change without a notify call.
     */
    private var items: List<CardViewItem> = emptyList()

    /**
     * Selections arrive as a CheckoutParcel built from the clicked row; the three "add" callbacks
     * carry no data.
     */
    interface CardListener {
        fun onPaymentMethodSelected(checkoutParcel: CheckoutParcel)
        fun onAddCreditCardClicked()
        fun onAddGiftCardClicked()
        fun onAddPaymentMethodClicked()
    }

    /**
     * Common holder type so one adapter can return any of the row holders below;
     * bindCardViewHolder casts it back to the concrete class.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The index must round-trip through CardViewItem.getSubclass in onCreateViewHolder, or the
     * wrong holder is created for the item.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].subclassIndex()
    }

    /**
     * Any subclass not listed here ends in the thrown Exception, so a new CardViewItem type needs
     * a branch here and one in bindCardViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (CardViewItem.getSubclass(viewType)) {
            CardViewItem.CreditCardViewItem::class -> CreditCardViewHolder.create(parent)
            CardViewItem.GooglePayViewItem::class -> GooglePayViewHolder.create(parent)
            CardViewItem.GiftCardViewItem::class -> GiftCardViewHolder.create(parent)
            CardViewItem.AddCreditCardViewItem::class -> AddCreditCardViewHolder.create(parent)
            CardViewItem.AddGiftCardViewItem::class -> AddGiftCardViewHolder.create(parent)
            CardViewItem.AddPaymentMethodViewItem::class -> AddPaymentMethodViewHolder.create(parent)
            CardViewItem.PayInStoreViewItem::class -> PayInStoreViewHolder.create(parent)
            CardViewItem.CreditCardsHeader::class -> CreditCardsHeaderViewHolder.create(parent)
            CardViewItem.GiftCardsHeader::class -> GiftCardsHeaderViewHolder.create(parent)
            CardViewItem.AddCardSpaceViewItem::class -> AddCardSpaceViewHolder.create(parent)
            else -> throw Exception("Unknown viewType = $viewType")
        }
    }

    /**
     * Delegates to bindCardViewHolder, which casts to each concrete holder type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindCardViewHolder(holder, position)
    }

    /**
     * Public so it can be called outside onBindViewHolder; it assumes the holder at this position
     * was created for the same item subclass.
     */
    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    fun bindCardViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder from this item's view
        // type; a mismatch throws ClassCastException here.
        when (val cvi = items[position]) {
            is CardViewItem.AddCreditCardViewItem -> (baseViewHolder as AddCreditCardViewHolder).bind {
                listener?.onAddCreditCardClicked()
            }
            is CardViewItem.AddGiftCardViewItem -> (baseViewHolder as AddGiftCardViewHolder).bind {
                listener?.onAddGiftCardClicked()
            }
            is CardViewItem.AddPaymentMethodViewItem -> (baseViewHolder as AddPaymentMethodViewHolder).bind {
                listener?.onAddPaymentMethodClicked()
            }
            is CardViewItem.PayInStoreViewItem -> (baseViewHolder as PayInStoreViewHolder).bind(
                cvi.payInStore
            ) {
                // Selecting this row always reports a new pay-in-store method set to true,
                // whatever the item's current payInStore value is.
                listener?.onPaymentMethodSelected(PayInStoreBasketPaymentMethod(true))
            }
            is CardViewItem.CreditCardViewItem -> (baseViewHolder as CreditCardViewHolder).bind(
                cvi.paymentMethod
            ) {
                // The row hands back the same CreditCardBasketPaymentMethod it was bound with.
                listener?.onPaymentMethodSelected(cvi.paymentMethod)
            }
            is CardViewItem.GiftCardViewItem -> (baseViewHolder as GiftCardViewHolder).bind(
                cvi.giftCard!!
            ) {
                // Gift card items must carry a non-null giftCard: a null one throws at bind time,
                // before any click.
                listener?.onPaymentMethodSelected(cvi.giftCard!!)
            }
            is CardViewItem.GooglePayViewItem -> (baseViewHolder as GooglePayViewHolder).bind() {
                // The Google Pay row binds no data; only the item's paymentMethod is passed on
                // click.
                listener?.onPaymentMethodSelected(cvi.paymentMethod)
            }

            is CardViewItem.CreditCardsHeader -> Unit
            is CardViewItem.GiftCardsHeader -> Unit
            // Header and spacer rows need no binding: header text is set once when the holder is
            // created, and the spacer has no content.
            CardViewItem.AddCardSpaceViewItem -> Unit

            else -> Unit
        }
    }

    /**
     * Shares TextImageBinding with AddGiftCardViewHolder; only the title string and the callback
     * differ.
     */
    class AddCreditCardViewHolder(private val binding: TextImageBinding) :
        BaseViewHolder(binding.root) {
        fun bind(listener: () -> Unit) {
            binding.titleText.text = itemView.resources.getString(ResourceIds2.addCreditCard)
            binding.root.setOnClickListener { listener.invoke() }
        }

        companion object {
            fun create(parent: ViewGroup): AddCreditCardViewHolder {
                val binding = TextImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AddCreditCardViewHolder(
                    binding
                )
            }
        }
    }

    class CreditCardViewHolder(private val binding: LabelledIconBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Each of the three branches sets the expiry views, background and click listener, so a
         * recycled holder never keeps another card's state. For example, a row first bound to an
         * expired card and then reused for a valid card gets its expiry views hidden, its
         * background reset and a working click listener.
         */
        fun bind(paymentMethod: CreditCardBasketPaymentMethod, listener: () -> Unit) {
            with(itemView.context) {
                // Inside this block `this` is the credit card, so isExpired, isExpiringSoon and
                // toLocalDate run on it, while getString still resolves against the context.
                with(paymentMethod.creditCard) {
                    binding.subtitleText.text = getString(ResourceIds2.cardEndingIn, this.cardSuffix)
                    binding.startIcon.setImageResource(CardIcons.iconResFor(this.cardType))

                    // Expiry is checked first, so a card that is both expired and expiring soon is
                    // shown as expired.
                    if (isExpired()) {
                        binding.run {
                            expireTextView.visibility = View.VISIBLE
                            expireIconImageView.visibility = View.VISIBLE
                            expireTextView.text = getString(ResourceIds2.cardExpired)
                            expireIconImageView.setImageResource(DrawableIds.expiredIcon)
                            expireTextView.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context, ColorIds.expiredText
                                )
                            )
                            // Expired cards get a listener that does nothing, so they can't be selected.
                            root.setOnClickListener { }
                            // The expired background is undone by the other two branches when the
                            // holder is reused.
                            root.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context, ColorIds.expiredBackground
                                )
                            )
                        }
                    } else if (isExpiringSoon()) {
                        // Same views as the expired case, but with the formatted expiry date, a
                        // different icon and colour, and a working click listener.
                        binding.run {
                            expireTextView.visibility = View.VISIBLE
                            expireIconImageView.visibility = View.VISIBLE
                            expireTextView.text = getString(
                                ResourceIds2.cardExpiresOn,
                                this@with.toLocalDate().format(CheckoutPaymentView.expiryFormatter)
                            )
                            expireIconImageView.setImageResource(DrawableIds.expiringSoonIcon)
                            expireTextView.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context, ColorIds.expiringSoonText
                                )
                            )
                            // Resets any expired background left from an earlier binding of this
                            // holder.
                            root.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context, ColorIds.cardBackground
                                )
                            )
                            root.setOnClickListener { listener.invoke() }
                        }
                    } else {
                        binding.run {
                            // GONE rather than INVISIBLE, so a card without an expiry notice takes
                            // no space for it.
                            expireTextView.visibility = View.GONE
                            expireIconImageView.visibility = View.GONE
                            root.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context, ColorIds.cardBackground
                                )
                            )
                            root.setOnClickListener { listener.invoke() }
                        }
                    }
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardViewHolder {
                val binding = LabelledIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CreditCardViewHolder(binding)
            }
        }

    }

    class AddGiftCardViewHolder(private val binding: TextImageBinding) :
        BaseViewHolder(binding.root) {
        fun bind(listener: () -> Unit) {
            binding.titleText.text = itemView.resources.getString(ResourceIds2.addGiftCard)
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): AddGiftCardViewHolder {
                val binding = TextImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AddGiftCardViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Gift card rows use a toggle layout whose checked state shows whether the card is valid for
     * this basket.
     */
    class GiftCardViewHolder(private val binding: ToggleItemBinding) :
        BaseViewHolder(binding.root) {


        /**
         * Prefers the full card number; if that is blank it falls back to the suffix, and returns
         * "" when both are blank or null. For example, cardNumber "1234567890" gives "7890", while
         * a blank number with suffix "12" gives "12", because takeLast returns the whole string
         * when it is shorter than 4.
         */
        private fun lastFourDigits(scv: StoreValueCard2): String {

            return if (scv.cardNumber.isNotBlank()) scv.cardNumber.takeLast(4) else {
                if (scv.suffix.isNullOrBlank()) "" else scv.suffix?.takeLast(4) ?: ""
            }
        }

        fun bind(paymentMethod: GiftCardBasketPaymentMethod, listener: () -> Unit) {
            with(itemView.context) {
                val scv = paymentMethod.storeValueCard
                binding.apply {
                    // The toggle shows the method's isValid flag, not whether the user has picked
                    // this card.
                    optionButton.isChecked = paymentMethod.isValid
                    secondaryText.text = getString(ResourceIds2.cardEndingIn, lastFourDigits(scv))

                    primaryText.text =
                        getString(ResourceIds2.giftCardBalance, currencyFormat.format(scv.balance))

                    // The deduction line animates into view only when some of the order is charged
                    // to this card (amount above 0).
                    animateVisibility(
                        giftCardDeduction,
                        scv.amount > 0
                    )

                    // The text is written even while the line is hidden, so it is already current
                    // when the line reappears.
                    giftCardDeduction.text =
                        getString(ResourceIds2.giftCardDeduction, currencyFormat.format(scv.amount))

                    root.setOnClickListener { listener() }
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): GiftCardViewHolder {
                val binding = ToggleItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return GiftCardViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * The toggle reflects the item's payInStore flag, but the click always reports selection
     * through the listener.
     */
    class PayInStoreViewHolder(private val binding: ToggleOptionBinding) :
        BaseViewHolder(binding.root) {
        fun bind(selected: Boolean, listener: () -> Unit) {
            binding.optionButton.isChecked = selected
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): PayInStoreViewHolder {
                val binding = ToggleOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return PayInStoreViewHolder(binding)
            }
        }
    }

    /**
     * Uses a plain inflated layout with no binding; the whole row is the click target.
     */
    class AddPaymentMethodViewHolder(private val container: View) :
        BaseViewHolder(container) {
        fun bind(listener: () -> Unit) {
            container.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): AddPaymentMethodViewHolder {
                val container = LayoutInflater.from(parent.context).inflate(
                    LayoutIds.addPaymentMethodItem, parent, false
                )
                return AddPaymentMethodViewHolder(container)
            }
        }
    }

    /**
     * Spacer row with no content and no bind method.
     */
    class AddCardSpaceViewHolder(view: View) : BaseViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup): AddCardSpaceViewHolder {
                val container = LayoutInflater.from(parent.context).inflate(
                    LayoutIds.addCardSpaceItem, parent, false
                )
                return AddCardSpaceViewHolder(container)
            }
        }
    }

    /**
     * No text or image is set here; the row shows only what its layout already contains.
     */
    class GooglePayViewHolder(private val binding: ImageTextBinding) :
        BaseViewHolder(binding.root) {
        fun bind(listener: () -> Unit) {
            binding.root.setOnClickListener { listener() }
        }

        companion object {
            fun create(parent: ViewGroup): GooglePayViewHolder {
                val binding = ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return GooglePayViewHolder(binding)
            }
        }
    }

    class CreditCardsHeaderViewHolder(private val binding: CaptionBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Set once in init because header rows carry no per-item data and bindCardViewHolder skips
         * them.
         */
        init {
            binding.captionText.text = itemView.resources.getString(ResourceIds2.creditCardsHeader)
        }

        companion object {
            fun create(parent: ViewGroup): CreditCardsHeaderViewHolder {
                val binding = CaptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CreditCardsHeaderViewHolder(binding)
            }
        }
    }

    class GiftCardsHeaderViewHolder(private val binding: CaptionBinding) :
        BaseViewHolder(binding.root) {
        init {
            binding.captionText.text = itemView.resources.getString(ResourceIds2.giftCardsHeader)
        }

        companion object {
            fun create(parent: ViewGroup): GiftCardsHeaderViewHolder {
                val binding = CaptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return GiftCardsHeaderViewHolder(binding)
            }
        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * Logs the incoming data, rebuilds the whole item list from it and redraws every row.
     */
    fun setData(data: PaymentsData) {
        Logger.log("setData($data)")
        this.items = CardViewItemsKt.toCardViewItems(data)
        notifyDataSetChanged()
    }

    /**
     * Passing null detaches the listener, and clicks then do nothing.
     */
    fun setListener(listener: CardListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * One formatter shared by all gift card holders for balance and deduction amounts.
         */
        val currencyFormat = ProductConstants.priceFormat
    }
}

/** The expiry line of a card row is the row's title text and end icon. */
private val LabelledIconBinding.expireTextView get() = titleText
private val LabelledIconBinding.expireIconImageView get() = endIcon

/** The amount a gift card pays of the order is the row's third text. */
private val ToggleItemBinding.giftCardDeduction get() = tertiaryText
