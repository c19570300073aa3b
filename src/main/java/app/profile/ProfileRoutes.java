/*
 * Holds the profile analytics tag as a mutable static string.
 */
package app.profile;

public abstract class ProfileRoutes {
    public static String analyticsTag = "ce.d";
}
