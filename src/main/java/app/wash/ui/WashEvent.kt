/*
 * Base type for wash events; both event and build wrap this instance in a new ErrorResult on every
 * access.
 */
package app.wash.ui

import events.ErrorResult

sealed class WashEvent {
    val event get() = ErrorResult(this)

    fun build() = event
}
