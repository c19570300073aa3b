/*
 * Holds one public, non-final static String tag with the same value as RewardsLogTags.
 */
package app.rewards;

public abstract class RewardsLogTagsBackup {
    public static String TAG = "fe.z";
}
