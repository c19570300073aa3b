/*
 * A state transformer that returns a copy of the time-selection state with keepItems turned off,
 * leaving every other field as it was.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import md.TimeSelectionState

internal object ResetBasketFlag : (TimeSelectionState) -> TimeSelectionState {

    override fun invoke(it: TimeSelectionState): TimeSelectionState {
        return it.copy(
            keepItems = false
        )
    }
}
