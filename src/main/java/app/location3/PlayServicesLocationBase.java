/*
 * Fixes the Api list passed to the fused location base to just LocationServices.API.
 */
package app.location3;

import android.content.Context;

import com.google.android.gms.location.LocationServices;

public abstract class PlayServicesLocationBase extends FusedLocationSourceBase {
  protected PlayServicesLocationBase(Context context) {
    super(context, LocationServices.API);
  }
}
