package giftcard.ui

import app.date.GiftCardRepository
import app.model2.AddGiftCardPaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tm.Logger

/**
 * Gift Card Presenter that communicated with GiftCardView
 *
 */
class GiftCardPaymentPresenter(val repository: GiftCardRepository) {
    private var view: GiftCardView? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    fun attachView(view: GiftCardView?) {
        this.view = view
    }

    fun clearView() {
        view = null
    }

    fun view(): GiftCardView {
        // Throws if no view is attached.
        return view!!
    }

    fun onDestroy() {
        view?.showFormDefaults()
    }

    fun submitPaymentMethod(addGiftCardPaymentMethod: AddGiftCardPaymentMethod) {
        // A PIN is only required when the card has one. A missing PIN stops here, before any
        // network call.
        if (addGiftCardPaymentMethod.hasPin && addGiftCardPaymentMethod.cardPin.isEmpty()) {
            view?.showCardNumberError()
        } else {
            processGiftCard(addGiftCardPaymentMethod)
        }
    }

    private fun processGiftCard(addGiftCardPaymentMethod: AddGiftCardPaymentMethod) {
        Logger.log("processGiftCard($addGiftCardPaymentMethod")
        view?.showLoading()
        // The repository call runs on IO. Every view update switches to Main.
        scope.launch {
            try {
                withContext(Dispatchers.Main) {
                    view?.showLoading()
                }
                val giftCardWithBalance = repository.fetchCardBalance(addGiftCardPaymentMethod)
                Logger.log("processGiftCard($addGiftCardPaymentMethod) giftCardWithBalance = $giftCardWithBalance")
                withContext(
                    Dispatchers.Main
                ) {
                    view?.closeViewWithResult(giftCardWithBalance)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    view?.hideLoading()
                    view?.showErrorDialog(e)
                }
            }
        }
    }
}
