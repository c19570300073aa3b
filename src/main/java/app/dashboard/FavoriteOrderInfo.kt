/*
 * Wraps a favorite order and the ignoreUnavailable flag as ScreenInfo.
 */
package app.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder

data class FavoriteOrderInfo(
    val favoriteOrder: FavoriteOrder,
    val ignoreUnavailable: Boolean
) : ScreenInfo()
