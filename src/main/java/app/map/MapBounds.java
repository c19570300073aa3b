/*
 * Map rectangle given by its northeast and southwest corner locations.
 */
package app.map;

import app.location2.Location2;

public interface MapBounds {

    Location2 getNortheast();

    Location2 getSouthwest();

}
