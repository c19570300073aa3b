/*
 * Holds one public, non-final static String tag with the same value as RewardsListTags.
 */
package app.rewards;

public abstract class RewardsListTagsBackup {
    public static String TAG = "com.seltatix.apps.stock.views.rewards.l";
}
