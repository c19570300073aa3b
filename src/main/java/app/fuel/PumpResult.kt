package app.fuel

import app.state.ErrorResult

sealed class PumpResult {
    /**
     * Every subtype, success or failure, is wrapped in an ErrorResult.
     */
    fun toState(): ErrorResult {
        return ErrorResult(this)
    }
}
