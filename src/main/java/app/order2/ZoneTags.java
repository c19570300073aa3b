/*
 * Exposes one mutable static zone-tag string, the same value ZoneNames holds.
 */
package app.order2;

public abstract class ZoneTags {
    public static String zoneTag = "td.z";
}
