/*
 * Single callback that receives the AmenityViewItem of a clicked item.
 */
package app.location.stores;

import app.location.model.AmenityViewItem;

public interface ItemClickListener {
    void onItemClick(AmenityViewItem amenity);
}
