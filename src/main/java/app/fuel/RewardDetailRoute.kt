package app.fuel

import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem

/** A purchasable fuel reward was chosen: the fuel screen opens its redeem screen. */
data class RewardDetailRoute(val redeemable: RedeemableRewardItem) : PumpResult()

typealias RewardRedeemRoute = RewardDetailRoute
