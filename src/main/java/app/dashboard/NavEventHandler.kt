/*
 * Turns NavEvents into navigation calls or error dialogs for an activity. Both public entry points
 * log the event with the current destination. They then test the event against a fixed order of
 * types and act on the first match. An unmatched event does nothing after logging. handleEvent
 * navigates or pops back to fixed destinations. handleEventWithFallback first clears the
 * start-order destination and can hand a ScreenInfo back to its caller through a dialog.
 */
package app.dashboard

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ToolkitDialog
import resources.NavGraphDirections
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.ui.util.AlertDialogs
import com.seltatix.olosdk.Exception.StoreNotAvailableException
import androidx.navigation.NavController
import androidx.navigation.Navigation
import logging.Logger

object NavEventHandler {

    /**
     * This is used only to enrich the log line. If finding the controller throws, the marker text
     * is returned so a missing controller does not stop event handling. A null current destination
     * prints as "null".
     */
    private fun currentDestination(activity: Activity): String {
        val currentDestination =try{
            Navigation.findNavController(activity, ResourceIds.navHostFragment)
                .currentDestination
                .toString()
        }catch (e: Exception){
            "NO NavController"
        }
        return currentDestination
    }

    /**
     * A StoreNotAvailableException gets a localized message naming its store. Any other throwable
     * shows its own message as is.
     */
    private fun showError(
        activity: Activity,
        e: Throwable,
        proceedWithUnavailableItems: (ScreenInfo) -> Unit = { _ -> }
    ) {
        if (e is StoreNotAvailableException) {
            AlertDialogs.showMessage(
                activity,
                activity.getString(ResourceIds2.storeNotAvailableMessage, e.store.name)
            )
            return
        }
        AlertDialogs.showMessage(activity, e.message)
    }

    private fun showErrorDialog(
        activity: Activity,
        e: Throwable,
        screenInfo: ScreenInfo,
        proceedWithUnavailableItems: (ScreenInfo) -> Unit
    ) {
        // The dialog needs a supportFragmentManager, so a plain Activity gets no dialog and the
        // failure is dropped silently.
        if (activity !is AppCompatActivity) return
        // Fetch the FragmentManager
        val supportFragmentManager = activity.supportFragmentManager

        val title = activity.getString(ResourceIds2.startOrderErrorTitle)
        // A throwable without a message falls back to the generic start-order error text.
        val message = e.message ?: activity.getString(ResourceIds2.startOrderErrorMessage)
        val positiveButtonText = activity.getString(ResourceIds2.startOrderErrorPositive)
        val negativeButtonText = activity.getString(ResourceIds2.startOrderErrorNegative)

        // Arguments for the dialog
        val arguments = ToolkitDialog.Arguments(
            headerText = "",
            titleText = title,
            messageText = message,
            primaryCtaText = positiveButtonText,
            secondaryCtaText = negativeButtonText
        )

        // Actions for the dialog
        val actions = ToolkitDialog.Actions(
            onPrimaryCtaClick = { proceedWithUnavailableItems(screenInfo) },
            onSecondaryCtaClick = { it.dismiss() }
        )

        // The primary button hands the original ScreenInfo back to the caller, which decides how
        // to continue. The secondary button only dismisses the dialog.
        ToolkitDialog.show(
            supportFragmentManager,
            arguments,
            actions
        );
    }

    fun handleEvent(
        activity: Activity,
        navController: NavController,
        event: NavEvent
    )
    {
        Logger.log(
            "handleEvent(" +
                    "$activity, $event) currentDestination = ${currentDestination(activity)}"
        )

        // Errors are checked first and end handling. showError receives its default no-op callback
        // here.
        if (event is ErrorEvent) {
            showError(activity, event.throwable)
            return
        }

        // F and D push the menu or basket on top of the current stack. The fallback variant
        // instead pops the start-order screen first.
        if (event is DashboardStateF) {
            val action = NavGraphDirections.toMenuAction()
            navController.navigate(action)
            return
        }

        if (event is DashboardStateD) {
            val action = NavGraphDirections.toBasketAction()
            navController.navigate(action)
            return
        }

        // H, G and E pop back to a destination already on the stack and keep it on top (inclusive
        // = false). If that destination is absent, NavController pops nothing.
        if (event is DashboardStateH) {
            navController.popBackStack(ResourceIds.dashboardStateHDestination, false)
            return
        }

        if (event is DashboardStateG) {
            navController.popBackStack(ResourceIds.dashboardStateGDestination, false)
            return
        }

        if (event is DashboardStateE) {
            navController.popBackStack(ResourceIds.dashboardStateEDestination, false)
            return
        }
    }


    /**
     * Unlike handleEvent, StartOrderFailure gets a dialog, and F and H both open the menu. G and
     * E are only logged.
     */
    fun handleEventWithFallback(
        activity: Activity,
        navController: NavController,
        event: NavEvent,
        proceedWithUnavailable: (ScreenInfo) -> Unit
    ) {
        Logger.log(
            "handleEvent(" +
                    "$activity, $event) currentDestination = ${currentDestination(activity)}"
        )

        if (event is ErrorEvent) {
            showError(
                activity,
                event.throwable,
                proceedWithUnavailable
            )
            return
        }

        /**
         * Shown in a dialog whose positive action proceeds
         * with the unavailable items.
         */
        if (event is StartOrderFailure) {
            showErrorDialog(
                activity,
                event.throwable,
                event.startOrderInfo,
                proceedWithUnavailable
            )
            return
        }

        // H matches by equality with its INSTANCE rather than by type, so only that object is
        // routed here. Popping startOrderDestination inclusively removes it before navigating, so
        // Back from the menu skips the start-order screen.
        if (event is DashboardStateF || event == DashboardStateH.INSTANCE) {
            navController.popBackStack(ResourceIds.startOrderDestination, true)
            val action = NavGraphDirections.toMenuAction()
            navController.navigate(action)
            return
        }

        // This uses the same pop-then-navigate order as above, ending on the basket.
        if (event is DashboardStateD) {
            navController.popBackStack(ResourceIds.startOrderDestination, true)
            val action = NavGraphDirections.toBasketAction()
            navController.navigate(action)
            return
        }
    }

}
