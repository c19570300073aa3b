package app.dashboard

import com.seltatix.DrabeLioCoreSDK.Models.Store
import events.ErrorResult

/*
 * The order page's outcomes under the names RewardRedeemViewModel posts them; the page reads them
 * as orderhome.* events. The singletons are DashboardStateA..C: a redeemed reward goes on to the
 * menu, no store leads to the store search, and a store to be picked asks for the location first.
 */
val RewardRedeemedState: SchedulerHost get() = DashboardStateA.INSTANCE
val NoStoreState: SchedulerHost get() = DashboardStateB.INSTANCE
val SelectStoreState: SchedulerHost get() = DashboardStateC.INSTANCE

/** An orderable store found for the user: the page starts a pickup order there. */
class StoreLoadedState(val store: Store) : SchedulerHost()

/** The one-shot result the page observes. */
fun SchedulerHost.state(): ErrorResult<SchedulerHost> = createScope()
