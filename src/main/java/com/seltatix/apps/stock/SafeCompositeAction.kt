package com.seltatix.apps.stock

import im.b_2

/**
 * Passes the value to every action; a failing action does not stop the others.
 */
private class SafeCompositeAction(vararg private val actions: b_2) : b_2 {

    override fun call(t: Any?) {
        actions.forEach {
            // Failures are dropped with no logging or rethrow.
            runCatching {
                it.call(t)
            }
        }
    }
}
