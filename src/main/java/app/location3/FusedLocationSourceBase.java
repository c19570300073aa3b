package app.location3;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import em.e_2;
import em.f_2;
import em.k_2;

import java.util.Arrays;
import java.util.List;

import sm.d_2;

public abstract class FusedLocationSourceBase implements e_2.a_2 {
  /**
   * Static, so one client is shared by every instance. It is built from the context of the first
   * subscribing instance.
   */
  private static FusedLocationProviderClient fusedClient;
  private final Context context;
  private final List apis;

  protected FusedLocationSourceBase(Context context, Api... apis) {
    this.context = context;
    this.apis = Arrays.asList(apis);
  }

  private void unsubscribeClient() {
    // Removes updates from the shared static client, not a per-instance one.
    this.removeUpdates(FusedLocationSourceBase.fusedClient);
  }

  @Override
  public void call(Object object) {
    // Anything other than a k_2 throws ClassCastException here.
    this.subscribe(((k_2)object));
  }

  public void subscribe(k_2 subscriber) {
    if(FusedLocationSourceBase.fusedClient == null) {
      FusedLocationSourceBase.fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
    }
    try {
      this.requestUpdates(FusedLocationSourceBase.fusedClient, subscriber);
    }
    catch(Throwable error) {
      // The request failure goes to onError, and the unsubscribe hook below is still registered.
      subscriber.onError(error);
    }
    // Stop the updates once the subscriber unsubscribes.
    subscriber.e(d_2.a(() -> this.unsubscribeClient()));
  }

  protected abstract void removeUpdates(FusedLocationProviderClient client);

  protected abstract void requestUpdates(FusedLocationProviderClient client, f_2 observer);
}
