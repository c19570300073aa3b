package com.seltatix.DrabeLioCoreSDK.Models;

/**
 * A coupon applied to a basket.
 */
public class BasketCoupon {
    public String couponCode;
    public String description;
}
