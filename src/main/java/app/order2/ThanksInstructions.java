/*
 * Picks a store's post-order instruction label by delivery mode: Pickup, Delivery or Dispatch, and
 * Curbside each map to one label key. A null store, null labels or any other mode returns an empty
 * string.
 */
package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import db.DeliveryMode2;

public abstract class ThanksInstructions {

    public static String getOrderInstructions(DeliveryMode2 deliveryGroupType, Store store) {
        if (store == null) return "";
        if (store.getLabels() == null) return "";

        if (deliveryGroupType == DeliveryMode2.Pickup)  return store.getLabel("thanks_pickupinstructions");
        if( deliveryGroupType == DeliveryMode2.Delivery || deliveryGroupType == DeliveryMode2.Dispatch) return store.getLabel("thanks_dispatch_instructions");
        if (deliveryGroupType == DeliveryMode2.Curbside) return store.getLabel("thanks_curbsidepickup_instructions");

        return "";
    }
}
