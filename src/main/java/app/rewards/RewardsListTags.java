/*
 * Holds one public, non-final static String tag that can be reassigned.
 */
package app.rewards;

public abstract class RewardsListTags {
    public static String TAG = "com.seltatix.apps.stock.views.rewards.l";
}
