/*
 * Map marker described by location, place name, MapBounds region and address.
 */
package app.map;

import app.location2.Location2;

public interface MapMarker {

    Location2 getLocation();

    String getPlaceName();

    MapBounds getRegion();

    String getAddress();
}
