package app.base

import dk.d1_2
import dk.o0_2
import dk.p0_2
import em.l_2
import sm.b_2

abstract class BaseViewModel {

    private var value: Any? = null


    private val subscriptions = b_2()
    private var scope: o0_2 = p0_2.a(d1_2.c())
    private fun clearSubscriptions() {
        // Skipped once the composite already reports itself unsubscribed.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.b()
        }
    }

    protected fun addSubscription(subscription: l_2) {
        subscriptions.a(subscription)
    }


    fun setValue(value: Any?) {
        // Recreate the scope if it was cancelled by onCleared
        if (!p0_2.h(scope)) {
            scope = p0_2.a(d1_2.b())
        }
        this.value = value
    }


    /**
     * Drops the value and subscriptions; a later setValue recreates the scope.
     */
    fun onCleared() {
        this.value = null
        clearSubscriptions()

        p0_2.e(scope, null, 1, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(): T? = value as? T

    /**
     * Throws NullPointerException when no value is set, including after onCleared.
     */
    fun <T> requireValue(): T = getValue<T>()!!
}
