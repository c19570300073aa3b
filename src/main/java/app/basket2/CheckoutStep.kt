package app.basket2

import events.ErrorResult

/**
 * Sealed, so every step is known here. toEvent wraps even non-error steps in ErrorResult.
 */
sealed class CheckoutStep {
    fun toEvent() : ErrorResult {
        return ErrorResult(this)
    }
}
