/*
 * Exposes a single accessor that returns a MapController.
 */
package app.map;

public interface MapControllerProvider {

    MapController getMapController();

}
