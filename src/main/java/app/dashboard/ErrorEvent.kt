package app.dashboard

/**
 * A failure to show instead of navigating; NavEventHandler shows its message.
 */
class ErrorEvent(val throwable: Throwable) : NavEvent()
