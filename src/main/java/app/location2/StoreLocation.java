/*
 * Exposes a store's id and name, its coordinates as doubles, and a PostalAddress.
 */
package app.location2;

public interface StoreLocation {
    String getId();

    double getLatitude();

    double getLongitude();

    PostalAddress getAddress();

    String getName();
}
