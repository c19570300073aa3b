package app.order2;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import db.DeliveryGroupType;

public abstract class ThanksInstructions {

    /**
     * Delivery and Dispatch share one label key; a missing store or labels, or any other group
     * type, yields an empty string.
     */
    public static String getOrderInstructions(DeliveryGroupType deliveryGroupType, Store store) {
        if (store == null) return "";
        if (store.getLabels() == null) return "";

        if (deliveryGroupType == DeliveryGroupType.Pickup)  return store.getLabel("thanks_pickupinstructions");
        if( deliveryGroupType == DeliveryGroupType.Delivery || deliveryGroupType == DeliveryGroupType.Dispatch) return store.getLabel("thanks_dispatch_instructions");
        if (deliveryGroupType == DeliveryGroupType.Curbside) return store.getLabel("thanks_curbsidepickup_instructions");

        return "";
    }
}
