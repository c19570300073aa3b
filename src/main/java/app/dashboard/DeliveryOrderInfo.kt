/*
 * Carries a delivery hand-off payload and a reward id as ScreenInfo.
 */
package app.dashboard

import app.handoff.DeliveryHandOffData

data class DeliveryOrderInfo(
    val deliveryHandOffData: DeliveryHandOffData,
    val rewardId: String = EmptyStringHolder.getEMPTY()
): ScreenInfo()
