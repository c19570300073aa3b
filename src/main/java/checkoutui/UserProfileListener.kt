package checkoutui

import app.basket3.CheckoutListener

/**
 * The signed-in user's checkout form: its accept/reject controls belong to the guest form, so a
 * signed-in user's listener does nothing on either unless it overrides them.
 */
interface UserProfileListener : CheckoutListener {
    override fun onAccept() {}

    override fun onReject() {}
}
