/*
 * Holds one mutable string, equal to QueueNames.queueClassName.
 */
package app.location.stores;

public abstract class QueueNames2 {
    public static String queueClassNameAlt = "gg.q";
}
