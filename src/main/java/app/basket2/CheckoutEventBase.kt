/*
 * Base of checkout events; any event can wrap itself in an ErrorResult.
 */
package app.basket2

import events.ErrorResult

sealed class CheckoutEventBase {
    fun toErrorResult(): ErrorResult<CheckoutEventBase> {
        return ErrorResult(this)
    }
}
