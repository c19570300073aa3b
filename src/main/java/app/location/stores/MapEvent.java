/*
 * Enumerates three events; getEntries returns one Kotlin EnumEntries list, built once from
 * values() when the enum loads.
 */
package app.location.stores;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MapEvent {
    Observation,
    MapReady,
    PageSelected;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MapEvent> getEntries() {
        return entries;
    }
}
