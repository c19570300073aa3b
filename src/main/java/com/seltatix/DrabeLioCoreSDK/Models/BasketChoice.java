/*
 * Holds one option picked for a basket product: ids, name, quantity, cost and its custom field
 * values, which start as an empty list.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * An option chosen for a basket product.
 */
@Parcel
public class BasketChoice {
    public long basketChoiceId;
    public long optionId;
    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;
    public List<CustomChoiceField> customFields = new ArrayList<>();
}
