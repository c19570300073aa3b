/*
 * Two search modes; getEntries returns an EnumEntries built once from values() when the class
 * loads.
 */
package app.dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchMode {
    UNKNOWN,
    DELIVERY_SEARCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchMode> getEntries() {
        return $ENTRIES;
    }
}
