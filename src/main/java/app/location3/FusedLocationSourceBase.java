/*
 * Adapts the fused location client to an RxJava OnSubscribe. On each subscription it lazily
 * obtains one process-wide client, asks the subclass to start updates that feed the subscriber,
 * and registers an unsubscribe action. That action calls the subclass's removeUpdates on the same
 * client. Subclasses therefore implement requestUpdates and removeUpdates as a matched pair.
 */
package app.location3;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.util.Arrays;
import java.util.List;

import rx.subscriptions.Subscriptions;

public abstract class FusedLocationSourceBase implements Observable.OnSubscribe {
  /**
   * Static, so every instance and subscriber shares one client, built from the context of
   * whichever instance subscribes first.
   */
  private static FusedLocationProviderClient fusedClient;
  private final Context context;
  private final List apis;

  protected FusedLocationSourceBase(Context context, Api... apis) {
    this.context = context;
    this.apis = Arrays.asList(apis);
  }

  private void unsubscribeClient() {
    this.removeUpdates(FusedLocationSourceBase.fusedClient);
  }

  @Override
  public void call(Object object) {
    // Anything other than a Subscriber throws ClassCastException here.
    this.subscribe(((Subscriber)object));
  }

  public void subscribe(Subscriber subscriber) {
    if(FusedLocationSourceBase.fusedClient == null) {
      FusedLocationSourceBase.fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
    }
    // A failure in requestUpdates is passed to onError instead of propagating. The unsubscribe
    // hook below is still attached, so removeUpdates runs later even when starting the updates
    // failed.
    try {
      this.requestUpdates(FusedLocationSourceBase.fusedClient, subscriber);
    }
    catch(Throwable error) {
      subscriber.onError(error);
    }
    // Stop the updates once the subscriber unsubscribes.
    subscriber.add(Subscriptions.create(() -> this.unsubscribeClient()));
  }

  /**
   * Called on unsubscribe with the shared client, and must undo what requestUpdates registered.
   */
  protected abstract void removeUpdates(FusedLocationProviderClient client);

  protected abstract void requestUpdates(FusedLocationProviderClient client, Observer observer);
}
