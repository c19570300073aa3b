/*
 * A sealed wash state that can wrap itself in an ErrorResult.
 */
package app.wash.ui

import events.ErrorResult

sealed class WashStateBase {
    fun createState(): ErrorResult<WashStateBase> = ErrorResult(this)
}
