/*
 * Holds one mutable class-name string, equal to QueueNames2.queueClassNameAlt.
 */
package app.location.stores;

public abstract class QueueNames {
    public static String queueClassName = "gg.q";
}
