/*
 * Runs a function asynchronously as an RxJava 1 Single, working on one scheduler and delivering on
 * another. runAsSingle subscribes the Single from createSingle, by default working on the I/O
 * scheduler and calling back on the Android main thread.
 */
package app.ui.util

import logging.Logger
import rx.Scheduler
import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object RxUtils {
    @JvmStatic
    fun <T> createSingle(
        action: () -> T,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler
    ): Single<T> =
        Single.create { observer: SingleSubscriber<in T> ->
            emitResult(action, observer)
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    private fun <T> emitResult(
        action: () -> T,
        observer: SingleSubscriber<in T>) {
        try {
            observer.onSuccess(action())
        } catch (e: Throwable) {
            // Each throwable from action is logged before going to onError, so the default no-op
            // error handler in runAsSingle still leaves a log entry.
            Logger.e(e)
            observer.onError(e)
        }
    }

    @JvmStatic
    fun <T> runAsSingle(
        action: () -> T,
        doOnCompleted: (T) -> Unit,
        doOnError: (Throwable) -> Unit = {},
        subscribeScheduler: Scheduler = Schedulers.io(),
        observeScheduler: Scheduler = AndroidSchedulers.mainThread()): Subscription =
        createSingle(
            action,
            subscribeScheduler,
            observeScheduler
        ).subscribe(
            { value -> doOnCompleted(value) },
            { value -> doOnError(value) }
        )
}
