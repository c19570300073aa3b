/*
 * Stores the chosen basket time, or clears promotions when the time is null. It then marks time
 * selection as no longer required in the UI state. If a basket exists, it posts a
 * ProceedToCheckout step with the current uiState.
 */
package app.basket2

import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted

fun BasketViewModel.setBasketTime(time: BasketTimeWanted?) {
    if(time!=null) {
        BasketManager.getInstance().setTimeWanted(time)
    } else {
        BasketManager.getInstance().clearPromotions()
    }
    updateUiState {
        it.copyUserState()
    }
    currentBasket?.let {basket ->
        errorEvents.value = ProceedToCheckout(
            basket,
            uiState
        ).toEvent()
    }
}
private fun BasketUserState.copyUserState(): BasketUserState {
    return copy(timeSelectionRequired = false)
}
