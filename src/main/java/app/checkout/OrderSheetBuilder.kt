package app.checkout

import app.result.ErrorResult

sealed class OrderSheetBuilder {
    /**
     * Wraps this instance itself as the payload of an ErrorResult.
     */
    fun toResult(): ErrorResult {
        return ErrorResult(this)
    }
}
