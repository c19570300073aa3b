package giftcard.ui

import app.date.PaymentMethod

/**
 * The add-gift-card screen as its presenter drives it.
 */
interface GiftCardView {
    fun showFormDefaults()
    fun showCardNumberError()
    fun showLoading()
    fun hideLoading()
    fun closeViewWithResult(card: PaymentMethod)
    fun showErrorDialog(throwable: Throwable)
}
