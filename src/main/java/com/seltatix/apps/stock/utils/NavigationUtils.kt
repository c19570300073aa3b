package com.seltatix.apps.stock.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object NavigationUtils {

    /**
     * Navigates only when the current destination knows the action, so a second tap that arrives
     * after the first navigation, when the action is no longer there, does nothing.
     */
    @JvmStatic
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        val destination = navController.currentDestination ?: return
        if (destination.getAction(directions.actionId) != null || navController.graph.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}
