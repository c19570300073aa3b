/*
 * Holds an ordering-API basket as mostly public fields that Basket$$Parcelable reads and writes
 * directly, plus helpers for the tip and the item count. The list fields other than
 * initialFavoriteProducts start empty, and deliveryMode starts as Unknown, though a parcel read
 * can set them to null. deliveryAddress alone is private and is set from a DeliveryDetails, which
 * setDeliveryAddress wraps in a ParcelDeliveryAddress.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.location2.DeliveryDetails;
import db.DeliveryMode2;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * An open basket of the ordering API with its store, products, amounts, rewards and hand-off data.
 */
@Parcel
public class Basket {
    public String basketId;
    public long vendorId;
    public boolean vendorOnline;
    public Store store;
    public FavoriteOrder favoriteOrder;
    public List<BasketProduct> initialFavoriteProducts;
    public FavoriteOrder initialFavoriteOrder;
    public BasketCoupon coupon;
    public BasketDonation donation;
    public List<BasketDonation> oloDonations = new ArrayList<>();
    public List<BasketProduct> products = new ArrayList<>();
    public List<OrderFee> fees = new ArrayList<>();
    public List<LoyaltyReward> appliedRewards = new ArrayList<>();
    public List<BasketCustomField> customFields = new ArrayList<>();
    public List<Discount> appliedDiscounts = new ArrayList<>();
    public double suggestedTipAmount;
    public double suggestedTipPercentage;
    public double tipPercentage;
    public double totalDonations;
    public double totalFees;
    public boolean isAsapOrder;
    public String timeWanted;
    public String earliestReadyTime;
    public double subtotal;
    public double salesTax;
    public double total;
    public double tip;
    public double couponDiscount;
    public double discount;
    public double deliveryFee;
    public double leadEstimateTimeInMins;
    public DeliveryMode2 deliveryMode = DeliveryMode2.Unknown;
    public boolean isDeliveryModeSelected;
    public boolean allowsTip;
    public String contactNumber;
    public BasketValidationResult lastValidationResult;
    /**
     * Parcelled through InjectionUtil by this name, so renaming it breaks Basket$$Parcelable.
     */
    private ParcelDeliveryAddress deliveryAddress;

    public void setTip(double tip) {
        this.tip = tip;
    }

    /**
     * The tip for a percentage of the subtotal, rounded to the cent.
     */
    public double calculateTip(double percent) {
        // percent is a whole percentage. A subtotal of 23.47 at 15 gives 352.05, rounded to 352
        // cents, so 3.52; passing 0.15 instead would give 0.04.
        return Math.round(subtotal * percent) / 100.0;
    }

    public ParcelDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * Keeps its own copy of the address; null clears it.
     */
    public void setDeliveryAddress(DeliveryDetails deliveryAddress) {
        this.deliveryAddress = deliveryAddress != null ? new ParcelDeliveryAddress(deliveryAddress) : null;
    }

    /**
     * Sum of the product quantities.
     */
    public int getTotalProductsCount() {
        // Counts units, not lines: quantities 2 and 3 give 5, and a null or empty products list
        // gives 0.
        int count = 0;
        if (products != null) {
            for (BasketProduct product : products) {
                count += product.quantity;
            }
        }
        return count;
    }
}
