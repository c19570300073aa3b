package app.dashboard

/**
 * Base for the events that NavEventHandler branches on.
 */
abstract class NavEvent
