/*
 * Holds the amount and description of one donation in public fields, marked for Parceler.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A donation of a placed order.
 */
@Parcel
public class OrderDonation {
    public double amount;
    public String description;

    public OrderDonation() {
    }

    public OrderDonation(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }
}
