/*
 * Three service types, one of them NONE.
 */
package app.loyalty;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceType {
    FOOD_DASHCASH,
    WASH,
    NONE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ServiceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceType> getEntries() {
        return $ENTRIES;
    }
}
