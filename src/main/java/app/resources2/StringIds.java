package app.resources2;

/**
 * Static but not final, so callers read the current value rather than a compiled-in copy.
 */
public abstract class StringIds {
    // dashboard home pull-to-refresh colour (views/dashboard/DashboardHomeFragment)
    public static int refreshIndicatorColor = com.seltatix.apps.stock.R.color.refresh_indicator_color;

    public static int stringIdA = 2131099736;

    public static int stringIdB = 2131101315;
    public static int defaultRewardTitle = com.seltatix.apps.stock.R.string.default_reward_title;

    // payment methods screen
    public static int paymentMethodsTitle = com.seltatix.apps.stock.R.string.payment_methods_title;
}
