package app.analytics;

public abstract class MiscResourceIds {
    /**
     * A non-final static, so callers read its current value at runtime.
     */
    public static int miscResource = 0x7f0801a9;
    // sign-in, sign-up, age verification and app review screens
    public static int prefilledPhoneIcon = com.seltatix.apps.stock.R.drawable.ic_prefilled_phone;
}
