/*
 * Wraps Android location access in static helpers. These check readiness (Play services, both
 * location permissions and the system location mode) and provide a one-shot RxJava Single for the
 * current fix. requestLocationUpdates runs the checks first and fails fast with
 * UserLocationUnknown when any of them is false. Otherwise it subscribes to LocationObservable,
 * takes the first update, stores it in lastLocation and times out after UPDATE_INTERVAL_SECONDS.
 * getLastLocation blocks on that Single.
 */
package app.location;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.seltatix.drabelio.android.location.UserLocationUnknown;

import rx.Single;
import app.rxlocation.LocationObservable;

import java.util.concurrent.TimeUnit;

import logging.Logger;

public abstract class LocationHelper {

    /**
     * Written on each successful fix; because it is shared and static, concurrent requests
     * overwrite each other and the latest success wins.
     */
    private static Location lastLocation;
    /**
     * Public and non-final, and read at each request for both the expiration and the timeout. A
     * value of 10 gives a 10000 ms expiration and a 10 s timeout, and a change affects only later
     * calls.
     */
    public static int UPDATE_INTERVAL_SECONDS = 10;

    public static Location getLastLocation(Context context) {

        // Blocks the calling thread for up to UPDATE_INTERVAL_SECONDS and always starts a fresh
        // request rather than returning lastLocation. A failed readiness check or a timeout is
        // thrown out of value() instead of producing null.
        return requestLocationUpdates(context).toBlocking().value();
    }

    public static Single<Location> requestLocationUpdates(Context context) {
        // Play services is checked here and again inside isLocationReady, so both conditions must
        // hold before a request is built.
        boolean playServicesAvailability = isPlayServicesAvailable(context);
        if (isLocationReady(context) && playServicesAvailability) {

            LocationRequest locationRequest = LocationRequest
                    .create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setExpirationDuration(TimeUnit.SECONDS.toMillis(UPDATE_INTERVAL_SECONDS));

            // Takes the first location update, remembers it and gives up after the timeout
            return new LocationObservable(context)
                    .getUpdatedLocation(locationRequest)
                    .first()
                    .toSingle()
                    .doOnSuccess(location -> LocationHelper.lastLocation = (Location) location)
                    .timeout(UPDATE_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }

        // Returned without subscribing to any location source, so a subscriber receives the error
        // immediately.
        return Single.error(new UserLocationUnknown());
    }

    public static boolean isLocationModeEnabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();

        // Defaulting to LOCATION_MODE_OFF means a missing setting reads as disabled.
        int state = Settings.Secure.LOCATION_MODE_OFF;
        try {
            state = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException ex) {
            Logger.error(ex);
        }
        return state != Settings.Secure.LOCATION_MODE_OFF;
    }

    public static boolean hasLocationPermissions(Context context) {
        int coarseAccessPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean hasCoarseAccessLocation = coarseAccessPermission == PackageManager.PERMISSION_GRANTED;
        int fineAccessPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasFineAccess = fineAccessPermission == PackageManager.PERMISSION_GRANTED;
        // Both permissions are required, so a user who granted only coarse location gets false.
        return hasCoarseAccessLocation && hasFineAccess;
    }

    public static boolean isLocationReady(Context context) {
        // Short-circuits in this order, so permissions and location mode are not queried when Play
        // services is unavailable.
        return isPlayServicesAvailable(context) && hasLocationPermissions(context) && isLocationModeEnabled(context);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any other result, such as services needing an update or being disabled, counts as
        // unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }
}
