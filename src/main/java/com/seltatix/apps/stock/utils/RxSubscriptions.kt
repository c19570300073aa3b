package com.seltatix.apps.stock.utils

import rx.schedulers.Schedulers

/**
 * Catching Throwable rather than Exception sends errors from action to the subscriber's onError
 * too, instead of letting them escape.
 */
fun subscribeCompletable(
    subscribeThread: em.h_2 = Schedulers.io(),
    observeThread: em.h_2 = gm.a_2.b(),
    action: () -> Unit,
    doOnCompleted: () -> Unit,
    doOnError: (Throwable) -> Unit,
): em.l_2 {

    val observable =
        em.b_2.a { subscriber ->
            try {
                action()
                subscriber.a()
            } catch (e: Throwable) {
                tm.a_2.a.e(e)
                subscriber.onError(e)
            }
        }
            .k(subscribeThread)
            .f(observeThread)

    val subscription =
        observable.i({ doOnCompleted() }, { throwable -> doOnError(throwable) })

    return subscription
}

fun subscribeSingle(
    subscribeThread: em.h_2 = Schedulers.io(),
    observeThread: em.h_2 = gm.a_2.b(),
    action: () -> Any,
    doOnSuccess: (Any) -> Unit,
    doOnError: (Throwable) -> Unit,
): em.l_2 {

    val observable =
        em.i_2.a<Any> { it ->
            if (!it.isUnsubscribed) {
                try {
                    val result = action()
                    it.c(result)
                } catch (e: Throwable) {
                    tm.a_2.a.e(e)
                    it.b(e)
                }
            }
        }
            .h(subscribeThread)
            .e(observeThread)

    val subscription =
        observable.g({ doOnSuccess(it) }, { throwable -> doOnError(throwable) })

    return subscription
}
