package app.resources2;

/**
 * Static but not final, so callers read the current value rather than a compiled-in copy.
 */
public abstract class StringIds {

    public static int stringIdA = 2131099736;

    public static int stringIdB = 2131101315;

    // payment methods screen
    public static int paymentMethodsTitle = com.seltatix.apps.stock.R.string.payment_methods_title;
}
