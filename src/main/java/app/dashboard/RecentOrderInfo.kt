/*
 * A ScreenInfo subtype carrying a recent order together with an ignoreUnavailable flag.
 */
package app.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

data class RecentOrderInfo(val recentOrder: RecentOrder, val ignoreUnavailable: Boolean) : ScreenInfo()
