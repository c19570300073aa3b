package app.dashboard

/**
 * Sealed base for the events that NavEventHandler branches on.
 */
sealed class NavEvent
