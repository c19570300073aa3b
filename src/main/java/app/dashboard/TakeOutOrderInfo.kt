/*
 * Start request for a take-out order; it defaults to no reward and the MENU source.
 */
package app.dashboard

import app.handoff.TakeOutHandOffData
import com.seltatix.apps.stock.views.change.ChangeStoreFrom

data class TakeOutOrderInfo(
    val takeOutHandOffData: TakeOutHandOffData,
    val rewardId: String = EmptyStringHolder.getEMPTY(),
    val from: ChangeStoreFrom = ChangeStoreFrom.MENU
) : ScreenInfo()
