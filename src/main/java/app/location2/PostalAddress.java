/*
 * Exposes an address's street, city, state and zip code as strings.
 */
package app.location2;

public interface PostalAddress {
    String getStreet();

    String getCity();

    String getState();

    String getZipCode();
}
