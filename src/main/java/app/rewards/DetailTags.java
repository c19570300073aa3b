/*
 * Holds one public, non-final static String tag that can be reassigned.
 */
package app.rewards;

public abstract class DetailTags {
    public static String TAG = "fe.r1";
}
