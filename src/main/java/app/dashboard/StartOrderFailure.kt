/*
 * A NavEvent reporting a failed order start, carrying the throwable and a ScreenInfo.
 */
package app.dashboard

class StartOrderFailure(val throwable: Throwable, val startOrderInfo: ScreenInfo) : NavEvent()
