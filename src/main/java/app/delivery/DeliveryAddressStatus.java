/*
 * Defines three address states and caches their entries list once for the Kotlin entries accessor.
 */
package app.delivery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum DeliveryAddressStatus {
    Error,
    Empty,
    Address;

    public static EnumEntries<DeliveryAddressStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
