package app.ui.util

import logging.Logger
import reactive.Observable2
import reactive.ResultEmitter
import reactive.SubscriptionHandle
import reactive.TaskScheduler
import rx.schedulers.Schedulers
import schedulers.UiSchedulers

object RxUtils {
    @JvmStatic
    fun <T> createSingle(
        action: () -> T,
        subscribeScheduler: TaskScheduler,
        observeScheduler: TaskScheduler
    ): Observable2<T> =
        Observable2.create { observer: ResultEmitter<T> ->
            emitResult(action, observer)
        }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    private fun <T> emitResult(
        action: () -> T,
        observer: ResultEmitter<T>) {
        // Any Throwable from the action is logged and passed to onError rather than thrown to the
        // caller.
        try {
            observer.onSuccess(action())
        } catch (e: Throwable) {
            Logger.e(e)
            observer.onError(e)
        }
    }

    /**
     * By default the action runs on the io scheduler and results arrive on the main thread; the
     * default error handler does nothing, as emitResult already logged the error.
     */
    @JvmStatic
    fun <T> runAsSingle(
        action: () -> T,
        doOnCompleted: (T) -> Unit,
        doOnError: (Throwable) -> Unit = {},
        subscribeScheduler: TaskScheduler = Schedulers.io(),
        observeScheduler: TaskScheduler = UiSchedulers.mainThread()): SubscriptionHandle =
        createSingle(
            action,
            subscribeScheduler,
            observeScheduler
        ).subscribe(
            { value -> doOnCompleted(value) },
            { value -> doOnError(value) }
        )
}
