package app;

/**
 * String resource ids of the payment method rows.
 */
public abstract class StringIds {
    public static int cardEndingIn = com.seltatix.apps.stock.R.string.card_ending_in;
    public static int cardExpired = com.seltatix.apps.stock.R.string.card_expired;
    public static int cardExpiresSoon = com.seltatix.apps.stock.R.string.card_expires_soon;
    public static int cardExpires = com.seltatix.apps.stock.R.string.card_expires;
    public static int accountTitleFormat = com.seltatix.apps.stock.R.string.account_title_format;
    public static int accountSuffixFormat = com.seltatix.apps.stock.R.string.account_suffix_format;
}
