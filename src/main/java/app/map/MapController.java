/*
 * Abstracts a map view behind one interface. It exposes its fragment and initializes with a
 * Context and a callback that receives the controller. It also sets a map-ready callback and
 * controls visible bounds, camera, style, the user-location layer and markers.
 */
package app.map;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.location2.StoreLocation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MapController {

    Fragment getMapFragment();

    void initialize(Context context, final Function1<? super MapController, kotlin.Unit> callback);

    void setOnMapReadyCallback(final Function0<kotlin.Unit> callback);

    void setMyLocationVisibleOnMap(final boolean visible);

    public static abstract class MapControllerDefaults {
        /**
         * Calls setMyLocationVisibleOnMap with the argument omitted: when bit 0 of mask is set,
         * visible becomes true; a non-null obj is rejected with UnsupportedOperationException.
         */
        public static void setMyLocationVisibleOnMapDefault(MapController controller, boolean visible, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setMyLocationVisibleOnMap");
            }
            if ((mask & 1) != 0) {
                visible = true;
            }
            controller.setMyLocationVisibleOnMap(visible);
        }
    }

    void setVisibleBounds(MapBounds mapBounds);

    MapBounds getVisibleBounds();

    void moveCamera(LocationListener locationListener);

    void setMapStyle(StoreLocation storeLocation);

    void addMarker(MapMarker mapMarker);

    void setMarkers(List<? extends StoreLocation> list);
}
