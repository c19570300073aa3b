/*
 * Callback for a click on a ProductItem, reporting the item and its position.
 */
package app.callbacks;

import app.location2.ProductItem;

public interface InboxItemListener {
    void onItemClicked(ProductItem inboxItem,int position);
}
