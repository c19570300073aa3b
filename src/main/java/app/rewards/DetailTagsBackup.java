/*
 * Holds one public, non-final static String tag with the same value as DetailTags.
 */
package app.rewards;

public abstract class DetailTagsBackup {
    public static String TAG = "fe.r1";
}
