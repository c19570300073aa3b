/*
 * Receives the chosen AmenityFilterItem, a refresh flag and an int index.
 */
package app.location.stores;

public interface SelectionCallback {
    void onSelectionChanged(AmenityFilterItem item, boolean refresh, int index);
}
