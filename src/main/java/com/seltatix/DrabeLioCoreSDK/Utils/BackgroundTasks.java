/*
 * Runs a task that may throw on a new thread and reports the outcome on the Android main thread
 * through a single callback. The callback gets onFailure(null) on success and onFailure(error) on
 * failure. Unsubscribing the returned Subscription stops delivery.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import com.seltatix.olosdk.Exception.OloException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.schedulers.Schedulers;
import logging.Logger;

public abstract class BackgroundTasks {

  public interface ThrowingTask {
    void run() throws OloException, JSONException;
  }

  public interface ErrorCallback {
    void onFailure(Throwable error);
  }

  public static Subscription runAsync(final ThrowingTask task, final ErrorCallback errorCallback) {
    return runAsyncWithDelay(task, errorCallback, 0);
  }

  /**
   * The task starts as soon as the subscription is made; delay, in seconds, postpones only the
   * success notification.
   */
  public static Subscription runAsyncWithDelay(final ThrowingTask task,
      final ErrorCallback errorCallback, long delay) {
    return Observable
            .create(new Observable.OnSubscribe<Exception>() {
              @Override
              public void call(final Subscriber<? super Exception> subscriber) {
                // With a null task nothing is signalled, so the callback never fires.
                if (null != task) {
                  try {
                    task.run();
                    subscriber.onCompleted();
                  } catch (Exception e) {
                    Logger.error(e);
                    subscriber.onError(e);
                  }
                }
              }
            }).delay(delay, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Exception>() {
      @Override
      public void onCompleted() {
        if (null != errorCallback) {
          errorCallback.onFailure(null);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (null != errorCallback) {
          errorCallback.onFailure(e);
        }
      }

      @Override
      public void onNext(Exception e) {
        onNextFailure(e);
      }

      public void onNextFailure(Exception e) {
      }
    });
  }
}
