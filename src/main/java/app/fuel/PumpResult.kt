/*
 * Base of all pump results; toState and toRoute both wrap this result in an ErrorResult.
 */
package app.fuel

import events.ErrorResult

sealed class PumpResult {
    fun toState(): ErrorResult<PumpResult> {
        return ErrorResult(this)
    }

    fun toRoute(): ErrorResult<PumpResult> = toState()
}
