package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BaseViewModel<V> {

    private var value: V? = null


    private val subscriptions = CompositeSubscription()
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private fun clearSubscriptions() {
        // Skipped once the composite already reports itself unsubscribed.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear()
        }
    }

    protected fun addSubscription(subscription: Subscription) {
        subscriptions.add(subscription)
    }


    fun attach(value: V?) {
        // Recreate the scope if it was cancelled by detach
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.IO)
        }
        this.value = value
    }


    /**
     * Drops the value and subscriptions; a later attach recreates the scope.
     */
    fun detach() {
        this.value = null
        clearSubscriptions()

        scope.cancel()
    }

    fun getValue(): V? = value

    /**
     * Throws NullPointerException when no value is set, including after detach.
     */
    fun requireValue(): V = getValue()!!
}
