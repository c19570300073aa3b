/*
 * Holds one fee line of an order: a public amount plus a private description and optional note,
 * which are set only through the constructors and compared by value. The no-argument constructor
 * leaves description and note null and amount at 0.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class OrderFee {

    private String description;
    public double amount;
    private String note;

    public OrderFee() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OrderFee))
            return false;
        OrderFee orderFee = (OrderFee) o;
        // Double.compare makes two NaN amounts equal and makes 0.0 unequal to -0.0, which matches
        // hashCode hashing the same three values.
        return Objects.equals(description, orderFee.description)
                && Double.compare(orderFee.amount, amount) == 0
                && Objects.equals(note, orderFee.note);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, amount, note);
    }

    public double getAmount() {
        return this.amount;
    }

    public String getDescription() {
        return this.description;
    }

    public String getNote() {
        return this.note;
    }

    public OrderFee(String description, double amount) {
        this.description = description;
        this.amount = amount;
    }

    public OrderFee(String description, String note, double amount) {
        this.description = description;
        this.amount = amount;
        this.note = note;
    }
}
