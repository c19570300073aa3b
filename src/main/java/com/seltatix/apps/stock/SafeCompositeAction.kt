package com.seltatix.apps.stock

import rx.functions.Action1

/**
 * Passes the value to every action; a failing action does not stop the others.
 */
class SafeCompositeAction(vararg private val actions: Action1<Any?>) : Action1<Any?> {

    override fun call(t: Any?) {
        actions.forEach {
            // Failures are dropped with no logging or rethrow.
            runCatching {
                it.call(t)
            }
        }
    }
}
