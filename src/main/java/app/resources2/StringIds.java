/*
 * Holds resource ids as reassignable public static ints: two literals, fields copied from R.string
 * at class initialisation, and refreshIndicatorColor, which reads R.color rather than R.string.
 */
package app.resources2;

public abstract class StringIds {
    // dashboard home pull-to-refresh colour (views/dashboard/DashboardHomeFragment)
    public static int refreshIndicatorColor = com.seltatix.apps.stock.R.color.refresh_indicator_color;

    /**
     * Two literal ids follow; their values are fixed here, unlike the R.string copies.
     */
    public static int stringIdA = 2131099736;

    public static int stringIdB = 2131101315;
    public static int defaultRewardTitle = com.seltatix.apps.stock.R.string.default_reward_title;

    // payment methods screen
    public static int paymentMethodsTitle = com.seltatix.apps.stock.R.string.payment_methods_title;

    // pay at pump (views/fuel/FuelFragment, values/fuel3.xml)
    public static int paymentErrorTitle = com.seltatix.apps.stock.R.string.fuel_payment_error_title;
    public static int paymentErrorMessage = com.seltatix.apps.stock.R.string.fuel_payment_error_message;
    /**
     * paymentErrorButton and dialogOk both copy dialog_ok, and reassigning one leaves the other's
     * value as it was.
     */
    public static int paymentErrorButton = com.seltatix.apps.stock.R.string.dialog_ok;
    public static int fuelErrorTitle = com.seltatix.apps.stock.R.string.fuel_error_dialog_title;
    public static int dialogOk = com.seltatix.apps.stock.R.string.dialog_ok;
    public static int fuelButtonPump = com.seltatix.apps.stock.R.string.fuel_button_pump;
    public static int fuelButtonDisabled = com.seltatix.apps.stock.R.string.fuel_button_disabled;
    public static int rewardsSectionHeader = com.seltatix.apps.stock.R.string.fuel_rewards_section_header;
    public static int paymentSectionHeader = com.seltatix.apps.stock.R.string.fuel_payment_section_header;
    public static int washRewardHeader = com.seltatix.apps.stock.R.string.wash_reward_header;
    public static int washRewardHeaderHighlight = com.seltatix.apps.stock.R.string.wash_reward_header_highlight;
    public static int washRewardBest = com.seltatix.apps.stock.R.string.wash_reward_best;
    public static int washRewardBoost = com.seltatix.apps.stock.R.string.wash_reward_boost;
    public static int washRewardBasic = com.seltatix.apps.stock.R.string.wash_reward_basic;
    public static int washRewardMessage = com.seltatix.apps.stock.R.string.wash_reward_message;
    /**
     * The six wash instruction steps each read their own entry, numbered 1 to 6 in the field and
     * entry names alike.
     */
    public static int washInstructionStep1 = com.seltatix.apps.stock.R.string.wash_instruction_step1;
    public static int washInstructionStep2 = com.seltatix.apps.stock.R.string.wash_instruction_step2;
    public static int washInstructionStep3 = com.seltatix.apps.stock.R.string.wash_instruction_step3;
    public static int washInstructionStep4 = com.seltatix.apps.stock.R.string.wash_instruction_step4;
    public static int washInstructionStep5 = com.seltatix.apps.stock.R.string.wash_instruction_step5;
    public static int washInstructionStep6 = com.seltatix.apps.stock.R.string.wash_instruction_step6;
}
