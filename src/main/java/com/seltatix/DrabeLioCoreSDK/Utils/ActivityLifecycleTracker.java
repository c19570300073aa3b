/*
 * Tracks whether the app as a whole is in the foreground, and keeps the basket and phone number
 * across activity recreation through saved instance state. init registers one shared tracker with
 * the Application. The resume and pause callbacks update shared flags, and a pause counts as going
 * to the background only if no resume follows within backgroundDelay, so switching between
 * activities does not notify listeners. Each listener is called in its own try block, so one that
 * throws does not stop the rest.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ordering.BasketManager;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;

import logging.Logger;
import org.parceler.Parcels;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  private static ActivityLifecycleTracker instance;

  /**
   * Held weakly so the tracker does not keep a finished activity alive; it is null when the last
   * resumed activity is not an AppCompatActivity.
   */
  private WeakReference<AppCompatActivity> activityRef;

  /**
   * Milliseconds between a pause and the background check. If activity A pauses at 0 ms and B
   * resumes at 200 ms, the check is cancelled and no listener is called.
   */
  public final long backgroundDelay = 500L;

  /**
   * Starting as not in the foreground makes the first resume count as coming from the background,
   * so listeners get true once at launch.
   */
  private boolean inForeground = false;
  private boolean isPaused = true;

  /**
   * Bound to the looper of the thread that builds the tracker, so init must run on a thread
   * with a looper, normally the main thread.
   */
  private Handler handler = new Handler();
  private Runnable pendingPause;
  private List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();

  public interface AppLifecycleListener {
    void onAppLifeCycleStateChanged(boolean isForeground);
  }

  /**
   * Null until init has been called.
   */
  public static ActivityLifecycleTracker getInstance() {
    return instance;
  }

  public static ActivityLifecycleTracker init(Application application) {
    // Later calls return the existing tracker without registering again, so callbacks are not
    // doubled.
    if (instance == null) {
      instance = new ActivityLifecycleTracker();
      application.registerActivityLifecycleCallbacks(instance);
    }
    return instance;
  }

  private void updateActivityRef(Activity activity) {
    if (activity instanceof AppCompatActivity)
      activityRef = new WeakReference<>((AppCompatActivity) activity);
    else
      activityRef = null;
  }

  public AppCompatActivity getCurrentActivity() {
    if (activityRef != null)
      return activityRef.get();
    else
      return null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    if (bundle == null)
      return;
    // restore basket
    Basket basketFromBundle = (Basket) Parcels.unwrap(bundle.getParcelable("basket"));
    // The saved basket is used only when the manager holds none, so an existing basket is not
    // replaced. The keys must match those written in onActivitySaveInstanceState.
    if (null != basketFromBundle && null == BasketManager.getInstance().currentBasket()) {
      BasketManager.getInstance().setBasket(basketFromBundle);
      Logger.info("Basket restored");
    }
    String phoneNumber = bundle.getString("phonenumber", "");
    if (!TextUtils.isEmpty(phoneNumber)) {
      try {
        BasketManager.getInstance().setPhoneNumber(phoneNumber);
        Logger.info("Phone number restored");
      } catch (Exception e) {
        Logger.error(e);
      }
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
    isPaused = true;

    if (pendingPause != null) {
      handler.removeCallbacks(pendingPause);
    }

    handler.postDelayed(pendingPause = new Runnable() {
      @Override
      public void run() {
        // Rechecked when the delay ends: a resume in between clears isPaused and cancels this
        // runnable, so only an app that is still paused is reported as in the background.
        if (inForeground && isPaused) {
          inForeground = false;
          for (AppLifecycleListener l : listeners) {
            try {
              l.onAppLifeCycleStateChanged(false);
            } catch (Exception e) {
              Logger.error(e);
            }
          }
        }
      }
    }, backgroundDelay);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    updateActivityRef(activity);
    isPaused = false;
    boolean wasInBackground = !inForeground;
    inForeground = true;

    if (pendingPause != null) {
      handler.removeCallbacks(pendingPause);
    }

    if (wasInBackground) {
      for (AppLifecycleListener l : listeners) {
        try {
          l.onAppLifeCycleStateChanged(true);
        } catch (Exception e) {
          Logger.error(e);
        }
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    Basket currentBasket = BasketManager.getInstance().currentBasket();
    if (null != currentBasket) {
      bundle.putParcelable("basket", Parcels.wrap(currentBasket));
    }
    try {
      String phoneNumber = BasketManager.getInstance().getPhoneNumber();
      if (!TextUtils.isEmpty(phoneNumber)) {
        bundle.putString("phonenumber", phoneNumber);
      }
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }
}
