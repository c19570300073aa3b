/*
 * Holds one public, non-final static String tag with the same value as LoyaltyTags.
 */
package app.rewards;

public abstract class LoyaltyTagsBackup {
    public static String TAG = "fe.m2";
}
