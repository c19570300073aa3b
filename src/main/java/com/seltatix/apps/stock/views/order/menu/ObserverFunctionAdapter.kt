/*
 * Wraps a function as an Observer of any value and forwards each onChanged value to it. Equality
 * accepts any Observer that is also a FunctionAdapter with an equal delegate, not only this class,
 * and hashCode follows the function.
 */
package com.seltatix.apps.stock.views.order.menu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; adapters wrapping the same function are equal.
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode() = function.hashCode()
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
