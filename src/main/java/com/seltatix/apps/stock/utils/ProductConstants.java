/*
 * Holds shared product metadata tags, a two-decimal price format, default payment options and
 * gateway fields, all created once in the static initializer. Some are public static fields read
 * directly, the rest are reached through getters on the single instance.
 */
package com.seltatix.apps.stock.utils;

import app.basket2.PaymentsConfig;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.text.DecimalFormat;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProductConstants {
    public static final ProductConstants instance = new ProductConstants();

    private ProductConstants() {}

    public final PaymentsConfig getDefaultOptions() {
        return ProductConstants.defaultOptions;
    }

    public final Map getGatewayDefaults() {
        return ProductConstants.gatewayDefaults;
    }

    public final ProductMetaData getUserOnlyMeta() {
        return ProductConstants.userOnlyMeta;
    }

    public final ProductMetaData getWashTypeMeta() {
        return ProductConstants.washTypeMeta;
    }

    public final ProductMetaData getWashMeta() {
        return ProductConstants.washMeta;
    }

    public static final ProductMetaData featuredMeta;

    private static final ProductMetaData washMeta;

    private static final ProductMetaData washTypeMeta;

    private static final ProductMetaData userOnlyMeta;

    public static final DecimalFormat priceFormat;

    private static final PaymentsConfig defaultOptions;

    private static final Map gatewayDefaults;

    static {
        featuredMeta = new ProductMetaData("featured", "TRUE");
        washMeta = new ProductMetaData("wash", "TRUE");
        washTypeMeta = new ProductMetaData("wash-type", "The BEST");
        userOnlyMeta = new ProductMetaData("user-only", "TRUE");
        // Always prints two decimals, so 3.5 becomes "3.50" and 12 becomes "12.00".
        priceFormat = new DecimalFormat("0.00");
        defaultOptions = new PaymentsConfig(false, true, false, false);
        // The raw Map type carries no key or value types, so readers cast entries themselves; the
        // two keys keep the order written here.
        gatewayDefaults = MapsKt.mapOf(TuplesKt.to("gateway", ""), TuplesKt.to("gatewayMerchantId", ""));
    }
}
