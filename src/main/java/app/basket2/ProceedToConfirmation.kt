/*
 * A checkout step carrying what the confirmation stage needs: the store, the recent order, the
 * basket, the wash codes, the washStoreSuccess flag, and a guest user that may be null. As with
 * other steps, toEvent delivers it wrapped in ErrorResult.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestUser

data class ProceedToConfirmation(val store: Store, val recentOrder: RecentOrder,
                                 val basket : Basket,
                                 val washCodes: List<AppWashCode>,
                                 val washStoreSuccess : Boolean,
                                 val guestUser: CheckoutGuestUser?
) : CheckoutStep()
