package app.basket2

import events.ErrorResult

/**
 * Every step is declared in this package. toEvent wraps even non-error steps in ErrorResult.
 * The steps written in Java call the marker constructor.
 */
abstract class CheckoutStep() {
    protected constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()

    fun toEvent() : ErrorResult<CheckoutStep> {
        return ErrorResult(this)
    }
}
