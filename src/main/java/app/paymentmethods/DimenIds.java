package app.paymentmethods;

import com.seltatix.apps.stock.R;

/**
 * dimenA to dimenD are four consecutive values, 2131558757 through 2131558760.
 */
public abstract class DimenIds {

    public static int dimenA = 2131558757;

    public static int dimenB = 2131558758;

    public static int dimenC = 2131558759;

    public static int dimenD = 2131558760;

    // Named members the view bindings read, valued from the app R class.
    public static int listItemLayout = R.layout.list_item_layout;
    public static int primaryFormLayout = R.layout.primary_form_layout;
    public static int secondaryFormLayout = R.layout.secondary_form_layout;
}
