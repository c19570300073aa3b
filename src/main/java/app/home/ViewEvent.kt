package app.home

import app.event.ErrorResult

/**
 * Events for the view, wrapped as ErrorResult by toEvent.
 */
sealed class ViewEvent {
    fun toEvent(): ErrorResult = ErrorResult(this)
}
