package app.wash.ui

import app.results.ErrorResult

sealed class WashStateBase {
    /**
     * Wraps this state as the payload of an ErrorResult.
     */
    fun createState(): ErrorResult = ErrorResult(this)
}
