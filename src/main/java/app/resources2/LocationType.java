/*
 * Two location kinds, TUNNEL and IN_BAY, each holding the lowercase text that getValue returns;
 * getEntries hands back a Kotlin EnumEntries list built once from values().
 */
package app.resources2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationType
{
    TUNNEL("tunnel"),
    IN_BAY("in_bay");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    LocationType(String val) { this.value = val; }

    private final String value;

    public static EnumEntries<LocationType> getEntries() { return ENTRIES; }

    public final String getValue() { return value; }
}
