/*
 * Holds one placed order as public fields that its parcel wrapper reads and writes directly. The
 * delivery address is kept as a ParcelDeliveryAddress built from DeliveryDetails.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.location2.DeliveryDetails;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A placed order as the order history shows it: products, amounts, times, status and store.
 */
@Parcel
public class RecentOrder {
    public String orderId;
    public String oloId;
    public String status;
    public String arrivalStatus;
    public Store store;
    /**
     * Lists start empty rather than null. Reading a parcel that recorded a null list sets the
     * field back to null, so readers must still handle null.
     */
    public List<OrderProduct> orderProducts = new ArrayList<>();
    public List<OrderProduct> unavailableProducts = new ArrayList<>();
    public List<OrderFee> orderFees = new ArrayList<>();
    public List<OrderDonation> donations = new ArrayList<>();
    public List<Discount> orderDiscounts = new ArrayList<>();
    public List<BasketCustomField> customFields = new ArrayList<>();
    public double subtotal;
    public double taxes;
    public double total;
    public double discount;
    public double tip;
    public double totalFees;
    public double totalDonations;
    public double customerHandOffCharge;
    public String orderRef;
    public String timePlaced;
    public String readyTime;
    public String timeMode;
    public String deliveryMode;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    public boolean isEditable;
    public boolean isRewardsApplied;
    public ParcelDeliveryAddress deliveryAddress;

    public String getReadyTime() {
        return readyTime;
    }

    /**
     * Keeps its own copy of the address; null clears it.
     */
    public void setDeliveryAddress(DeliveryDetails deliveryAddress) {
        // Wraps the given details in a new ParcelDeliveryAddress, the type the parcel wrapper
        // writes for this field.
        this.deliveryAddress = deliveryAddress != null ? new ParcelDeliveryAddress(deliveryAddress) : null;
    }
}
