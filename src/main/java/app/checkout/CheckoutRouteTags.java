/*
 * Holds one public static String tag that is not final, so other code can reassign it.
 */
package app.checkout;

public abstract class CheckoutRouteTags {
    public static String TAG = "fd.o";
}
