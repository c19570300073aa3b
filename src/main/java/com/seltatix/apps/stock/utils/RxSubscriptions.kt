/*
 * Runs a blocking function as an RxJava Completable or Single, by default on the io scheduler, and
 * delivers the outcome on the Android main thread. The returned Subscription lets callers
 * unsubscribe. Anything the action throws is logged and passed to the error callback instead of
 * escaping.
 */
package com.seltatix.apps.stock.utils

import rx.Completable
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

fun subscribeCompletable(
    subscribeThread: Scheduler = Schedulers.io(),
    observeThread: Scheduler = AndroidSchedulers.mainThread(),
    action: () -> Unit,
    doOnCompleted: () -> Unit,
    doOnError: (Throwable) -> Unit,
): Subscription {

    val observable =
        Completable.create { subscriber ->
            try {
                // The action runs synchronously inside create, on the subscribe scheduler, so it
                // may block that thread.
                action()
                subscriber.onCompleted()
            } catch (e: Throwable) {
                Timber.e(e)
                subscriber.onError(e)
            }
        }
            .subscribeOn(subscribeThread)
            .observeOn(observeThread)

    val subscription =
        observable.subscribe({ doOnCompleted() }, { throwable -> doOnError(throwable) })

    return subscription
}

/**
 * The result is typed Any, so doOnSuccess must cast it.
 */
fun subscribeSingle(
    subscribeThread: Scheduler = Schedulers.io(),
    observeThread: Scheduler = AndroidSchedulers.mainThread(),
    action: () -> Any,
    doOnSuccess: (Any) -> Unit,
    doOnError: (Throwable) -> Unit,
): Subscription {

    val observable =
        Single.create<Any> { it ->
            if (!it.isUnsubscribed) {
                try {
                    val result = action()
                    it.onSuccess(result)
                } catch (e: Throwable) {
                    Timber.e(e)
                    it.onError(e)
                }
            }
        }
            .subscribeOn(subscribeThread)
            .observeOn(observeThread)

    val subscription =
        observable.subscribe({ doOnSuccess(it) }, { throwable -> doOnError(throwable) })

    return subscription
}
