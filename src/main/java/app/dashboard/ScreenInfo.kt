/*
 * Sealed root of screen payloads such as DeliveryOrderInfo and FavoriteOrderInfo.
 */
package app.dashboard

sealed class ScreenInfo
