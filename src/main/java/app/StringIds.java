/*
 * Holds R.string ids in public static fields that are not final, so they are not compile-time
 * constants and each reader gets the value the field holds when it is read.
 */
package app;

/**
 * String resource ids of the payment method rows.
 */
public abstract class StringIds {
    /**
     * Each id is resolved by the Android resource system for the current locale when it is passed
     * to Context.getString.
     */
    public static int cardEndingIn = com.seltatix.apps.stock.R.string.card_ending_in;
    public static int cardExpired = com.seltatix.apps.stock.R.string.card_expired;
    public static int cardExpiresSoon = com.seltatix.apps.stock.R.string.card_expires_soon;
    public static int cardExpires = com.seltatix.apps.stock.R.string.card_expires;
    public static int accountTitleFormat = com.seltatix.apps.stock.R.string.account_title_format;
    public static int accountSuffixFormat = com.seltatix.apps.stock.R.string.account_suffix_format;
    public static int myProfileTitle = com.seltatix.apps.stock.R.string.my_profile_title;
    public static int inviteFriendsTitle = com.seltatix.apps.stock.R.string.invite_friends_title;
    public static int inviteFriendsHighlight = com.seltatix.apps.stock.R.string.invite_friends_highlight;
    public static int inviteFriendsShareSubject = com.seltatix.apps.stock.R.string.invite_friends_share_subject;
    public static int inviteFriendsShareText = com.seltatix.apps.stock.R.string.invite_friends_share_text;
    public static int copyReferralCode = com.seltatix.apps.stock.R.string.copy_referral_code;
    public static int referralCodeCopied = com.seltatix.apps.stock.R.string.referral_code_copied;
}
