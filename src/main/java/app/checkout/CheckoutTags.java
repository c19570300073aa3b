/*
 * Holds one public, non-final static String tag that can be reassigned.
 */
package app.checkout;

public abstract class CheckoutTags {
    public static String TAG = "fd.o";
}
