package app.review;

import com.seltatix.apps.stock.R;

/**
 * String ids of the rate-the-app prompt (values/strings_review.xml).
 */
public abstract class FuelDiscountState {
    public static int NamedTitle = R.string.app_review_named_title;
    public static int DefaultTitle = R.string.app_review_default_title;
    public static int RemindLaterLabel = R.string.app_review_remind_later;
    public static int StopAskingLabel = R.string.app_review_stop_asking;
}
