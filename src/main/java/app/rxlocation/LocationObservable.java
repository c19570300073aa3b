package app.rxlocation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.location3.PlayServicesLocationBase;
import rx.Observable;
import rx.Observer;

/**
 * Location updates of the fused location provider as an Observable: each fix is emitted as it
 * arrives; unsubscribing removes the updates.
 */
public class LocationObservable {
    private final Context context;

    public LocationObservable(Context context) {
        this.context = context;
    }

    public Observable<Location> getUpdatedLocation(LocationRequest locationRequest) {
        return Observable.create(new UpdatedLocationSource(context, locationRequest));
    }

    private static final class UpdatedLocationSource extends PlayServicesLocationBase {
        private final LocationRequest locationRequest;
        private LocationCallback callback;

        UpdatedLocationSource(Context context, LocationRequest locationRequest) {
            super(context);
            this.locationRequest = locationRequest;
        }

        @Override
        protected void requestUpdates(FusedLocationProviderClient client, final Observer observer) {
            callback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult result) {
                    for (Location location : result.getLocations()) {
                        observer.onNext(location);
                    }
                }
            };
            client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
        }

        @Override
        protected void removeUpdates(FusedLocationProviderClient client) {
            if (callback != null) {
                client.removeLocationUpdates(callback);
            }
        }
    }
}
