/*
 * Holds one public, non-final static String tag that can be reassigned.
 */
package app.rewards;

public abstract class RewardsLogTags {
    public static String TAG = "fe.z";
}
