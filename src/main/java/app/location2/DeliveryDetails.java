/*
 * Exposes a delivery's numeric id and its address, building, instructions and phone fields as
 * strings.
 */
package app.location2;

public interface DeliveryDetails {
    long getId();

    String getStreetAddress();

    String getSpecialInstructions();

    String getBuilding();

    String getZipCode();

    String getCity();

    String getPhoneNumber();
}
