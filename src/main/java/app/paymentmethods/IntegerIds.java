/*
 * Holds one public static int, defaultInteger, set to a literal and reassignable anywhere.
 */
package app.paymentmethods;

public abstract class IntegerIds {

    public static int defaultInteger = 2130903040;
}
