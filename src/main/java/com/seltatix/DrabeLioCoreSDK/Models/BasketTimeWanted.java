package com.seltatix.DrabeLioCoreSDK.Models;

import org.joda.time.DateTime;

/**
 * The time a basket is wanted for, split into its fields as the ordering API takes them.
 */
public class BasketTimeWanted {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public BasketTimeWanted() {
    }

    public BasketTimeWanted(DateTime time) {
        this(time, false);
    }

    public BasketTimeWanted(DateTime time, boolean isManualFire) {
        this.isManualFire = isManualFire;
        this.year = time.getYear();
        this.month = time.getMonthOfYear();
        this.day = time.getDayOfMonth();
        this.hour = time.getHourOfDay();
        this.minute = time.getMinuteOfHour();
    }
}
