/*
 * Sealed base for one-shot view events, wrapped in ErrorResult by toEvent.
 */
package app.home

import events.ErrorResult

sealed class ViewEvent {
    fun toEvent(): ErrorResult<ViewEvent> = ErrorResult(this)
}
