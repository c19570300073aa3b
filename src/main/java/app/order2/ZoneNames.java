/*
 * Exposes one mutable static zone-name string, the same value ZoneTags holds.
 */
package app.order2;

public abstract class ZoneNames {
    public static String zoneName = "td.z";
}
