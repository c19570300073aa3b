package com.seltatix.apps.stock.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

fun NavController.moveFocusIfPossible(direction: NavDirections) {
    try {
        val currentDestination = currentDestination
        // A null id becomes 0, which the check below treats as no target.
        val destinationId = currentDestination?.getAction(direction.actionId)?.destinationId.unboxOrDefault()
        val graph = currentDestination as? NavGraph ?: currentDestination?.parent
        // navigate is called only when graph.findNode finds the id; an IllegalArgumentException raised by the
        // lookup or the move is swallowed.
        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
            navigate(direction)
        }
    } catch (e: IllegalArgumentException) {
        // destinations that cannot be reached from here are ignored
    }
}

fun Int?.unboxOrDefault(default: Int = 0) =
    this ?: default

/** The same move, in the call form the fuel pages use. */
@JvmName("moveFocusFrom")
fun moveFocusIfPossible(navController: NavController, direction: NavDirections) =
    navController.moveFocusIfPossible(direction)

fun NavController.navigateSafely(direction: NavDirections) = moveFocusIfPossible(direction)
