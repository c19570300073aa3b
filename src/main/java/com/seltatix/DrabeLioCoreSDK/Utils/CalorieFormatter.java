package com.seltatix.DrabeLioCoreSDK.Utils;

import android.text.TextUtils;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Text and value helpers of the menu models: calorie ranges, product names that carry a group
 * ("Group|Product"), local ids, timestamps and store wall-clock time (through StoreDateUtils).
 */
public abstract class CalorieFormatter {
    private static final String GROUP_SEPARATOR = "|";
    private static final AtomicLong lastId = new AtomicLong();

    /**
     * "base" alone, or "base" + separator + "max" when a maximum is given; "" without base
     * calories.
     */
    public static String format(String baseCalories, String maxCalories, String separator) {
        if (TextUtils.isEmpty(baseCalories)) {
            return "";
        }
        if (TextUtils.isEmpty(maxCalories)) {
            return baseCalories;
        }
        return baseCalories + (separator != null ? separator : "") + maxCalories;
    }

    public static String formatCalories(String baseCalories, String maxCalories, String separator) {
        return format(baseCalories, maxCalories, separator);
    }

    /**
     * The calorie range followed by the unit symbol, or "" without calories.
     */
    public static String formatCaloriesWithSymbol(String baseCalories, String maxCalories, String separator, String symbol) {
        String calories = format(baseCalories, maxCalories, separator);
        if (calories.isEmpty() || TextUtils.isEmpty(symbol)) {
            return calories;
        }
        return calories + " " + symbol;
    }

    /**
     * The product part of a name: the text after the group separator, or the whole name.
     */
    public static String extractProductName(String name) {
        if (name == null) {
            return null;
        }
        int index = name.indexOf(GROUP_SEPARATOR);
        return index == -1 ? name : name.substring(index + GROUP_SEPARATOR.length()).trim();
    }

    /**
     * The group part of a name: the text before the group separator, or "" when there is none.
     */
    public static String extractGroupName(String name) {
        if (name == null) {
            return "";
        }
        int index = name.indexOf(GROUP_SEPARATOR);
        return index == -1 ? "" : name.substring(0, index).trim();
    }

    public static String displayName(String name) {
        return extractProductName(name);
    }

    public static String groupName(String name) {
        return extractGroupName(name);
    }

    /**
     * A new local id, larger than every id handed out before in this process.
     */
    public static long generateId() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = lastId.get();
            long next = Math.max(now, last + 1);
            if (lastId.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    public static Date toStoreTime(Date date, Store store) {
        return StoreDateUtils.toStoreTime(date, store);
    }
}
