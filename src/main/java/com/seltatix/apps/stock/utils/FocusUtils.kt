package com.seltatix.apps.stock.utils

import o1.e1_2
import o1.g1_2
import o1.j0_2

fun j0_2.moveFocusIfPossible(direction: e1_2) {
    try {
        val currentDestination = q()
        // A null id becomes 0, which the check below treats as no target.
        val destinationId = currentDestination?.i(direction.a())?.b().unboxOrDefault()
        val graph = currentDestination as? g1_2 ?: currentDestination?.q()
        // H is called only when graph.F finds the id; an IllegalArgumentException raised by the
        // lookup or the move is swallowed.
        if (destinationId != 0 && graph != null && graph.F(destinationId) != null) {
            H(direction)
        }
    } catch (e: IllegalArgumentException) {
        // destinations that cannot be reached from here are ignored
    }
}

fun Int?.unboxOrDefault(default: Int = 0) =
    this ?: default
