package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * An order the customer saved under a name, with its products and store.
 */
@Parcel
public class FavoriteOrder {
    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public Store store;
    public List<OrderProduct> orderProducts = new ArrayList<>();
}
