/*
 * Declares two enum constants and caches their Kotlin entries list, built once from values(), for
 * getEntries.
 */
package com.seltatix.apps.stock.views.fuel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum FuelViewMode {
    Observation,
    MapReady;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FuelViewMode> getEntries() {
        return $ENTRIES;
    }
}
