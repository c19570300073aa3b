package app.resources2;

/**
 * Static, not final: every read returns whatever was last assigned.
 */
public abstract class DimenIds {

    public static int dimenIdA = 2131165818;

    // space under the product page's list (values/dimens_menu.xml)
    public static int bottomSpacing = com.seltatix.apps.stock.R.dimen.product_bottom_spacing;

    public static int dimenIdB = 2131166008;

    // space under the wash product page's list (values/wash3.xml)
    public static int listSpacing = com.seltatix.apps.stock.R.dimen.wash_list_spacing;

    public static int dimenIdC = 2131166230;

    public static int dimenIdD = 2131166263;

    public static int dimenIdE = 2131166264;

    public static int dimenIdF = 2131166265;

    public static int dimenIdG = 2131166297;

    public static int dimenIdH = 2131166298;

    // pay at pump: the chosen pump's number, or the dot while none is chosen (views/fuel/FuelFragment)
    public static int pumpPlaceholderTextSize = com.seltatix.apps.stock.R.dimen.fuel_pump_placeholder_text_size;
    public static int pumpNumberTextSize = com.seltatix.apps.stock.R.dimen.fuel_pump_number_text_size;
}
