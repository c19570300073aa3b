package com.seltatix.DrabeLioCoreSDK.Models;

import org.parceler.Parcel;

/**
 * When an item can be ordered: always, or between start and end dates; now tells whether it is
 * available at this moment.
 */
@Parcel
public class ProductModifierAvailability {
    public boolean always;
    public String description;
    public String endDate;
    public boolean isDisabled;
    public boolean now;
    public String startDate;

    public ProductModifierAvailability() {
    }

    public ProductModifierAvailability(boolean always, String description, String endDate, boolean isDisabled, boolean now, String startDate) {
        this.always = always;
        this.description = description;
        this.endDate = endDate;
        this.isDisabled = isDisabled;
        this.now = now;
        this.startDate = startDate;
    }

    public ProductModifierAvailability copy() {
        return new ProductModifierAvailability(always, description, endDate, isDisabled, now, startDate);
    }
}
