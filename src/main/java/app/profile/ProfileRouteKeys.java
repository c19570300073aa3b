/*
 * Holds the profile analytics tag key as a mutable static string.
 */
package app.profile;

public abstract class ProfileRouteKeys {
    public static String analyticsTagKey = "ce.d";
}
