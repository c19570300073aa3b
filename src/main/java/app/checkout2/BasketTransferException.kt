/*
 * Throwable that carries a BasketTransfer, so callers can inspect the basket that was moved and
 * what was left out.
 */
package app.checkout2

import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer

class BasketTransferException(val basketTransfer: BasketTransfer) :
    Throwable("Basket transfer failed.")
