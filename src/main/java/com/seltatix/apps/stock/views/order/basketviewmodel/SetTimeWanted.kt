/*
 * Sets or clears the wanted time in the session, then turns off keepItems in the time-selection
 * state. If the view model holds a basket, it then emits a BasketUpdatedEvent carrying that basket
 * and the current user state.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import bc.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import md.BasketUpdatedEvent

internal suspend fun BasketViewModel.setTimeWanted(
    wanted: BasketTimeWanted?
) {
    // A null value means no time is wanted, so the session's wanted time is cleared instead of
    // set.
    if (wanted != null) {
        AppSession.sharedInstance().setTimeWanted(wanted)
    } else {
        AppSession.sharedInstance().clearTimeWanted()
    }
    updateTimeSelectionState(ResetBasketFlag)
    basket
        ?.let { uiEventFlow.value = BasketUpdatedEvent(basket = it, userState = userState).toEvent() }
}
