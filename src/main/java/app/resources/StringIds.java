/*
 * One public, mutable static int identifier, appNameId, that callers can reassign.
 */
package app.resources;

public abstract class StringIds {
    public static int appNameId = 2132082986;
}
