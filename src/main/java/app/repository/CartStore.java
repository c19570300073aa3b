/*
 * Adds, removes and lists delivery-detail cart entries; getEntries returns a raw List.
 */
package app.repository;

import java.util.List;

import app.location2.DeliveryDetails;

public interface CartStore {

    public void addEntry(DeliveryDetails deliveryDetails);

    public void removeEntry(DeliveryDetails deliveryDetails);

    public List getEntries();
}
