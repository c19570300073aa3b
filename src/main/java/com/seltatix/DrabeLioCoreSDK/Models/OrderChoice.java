/*
 * Holds one chosen option of an ordered product in public fields. It is marked for Parceler and
 * handled by OrderChoice$$Parcelable.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * An option chosen for a product of a placed or saved order.
 */
@Parcel
public class OrderChoice {
    public long id;
    public long chainChoiceId;
    public long optionId;
    public String name;
    public int quantity;

    public OrderChoice() {
    }

    /**
     * Sets only name and quantity; id, chainChoiceId and optionId stay at 0.
     */
    public OrderChoice(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public OrderChoice(long id, long chainChoiceId, long optionId, String name, int quantity) {
        this.id = id;
        this.chainChoiceId = chainChoiceId;
        this.optionId = optionId;
        this.name = name;
        this.quantity = quantity;
    }
}
