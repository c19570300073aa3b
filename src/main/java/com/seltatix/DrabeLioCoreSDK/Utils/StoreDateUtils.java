package com.seltatix.DrabeLioCoreSDK.Utils;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.Date;
import java.util.TimeZone;

/**
 * Dates seen from a store: its wall-clock time from the store's whole-hour UTC offset.
 */
public abstract class StoreDateUtils {

    /**
     * The date moved so that, read in the device zone, it shows the store's wall-clock time.
     */
    public static Date toStoreTime(Date date, Store store) {
        long deviceOffset = TimeZone.getDefault().getOffset(date.getTime());
        long storeOffset = store.getUtcOffset() * 3600_000L;
        return new Date(date.getTime() - deviceOffset + storeOffset);
    }
}
