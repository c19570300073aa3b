/*
 * Exposes view identifiers as public static int fields: an Upper and a Lower run of fixed
 * literals, then named fields whose values come from the app's R.id when the class initializes.
 * All fields are non-final, so a reassignment anywhere changes what every reader gets.
 */
package app.paymentmethods;

import com.seltatix.apps.stock.R;

public abstract class ViewIds {

    /**
     * Upper literals, with values rising from A to I; they are written here and not read from R.
     */
    public static int viewIdUpperA = 2131363416;

    public static int viewIdUpperB = 2131363417;

    public static int viewIdUpperC = 2131363419;

    public static int viewIdUpperD = 2131363484;

    public static int viewIdUpperE = 2131363574;

    public static int viewIdUpperF = 2131363575;

    public static int viewIdUpperG = 2131363719;

    public static int viewIdUpperH = 2131363862;

    public static int viewIdUpperI = 2131363864;

    /**
     * Lower literals, also rising in value from A to Z, and all smaller than every Upper value.
     */
    public static int viewIdLowerA = 2131361942;

    public static int viewIdLowerB = 2131361943;

    public static int viewIdLowerC = 2131361944;

    public static int viewIdLowerD = 2131361945;

    public static int viewIdLowerE = 2131361956;

    public static int viewIdLowerF = 2131361964;

    public static int viewIdLowerG = 2131361965;

    public static int viewIdLowerH = 2131362050;

    public static int viewIdLowerI = 2131362110;

    public static int viewIdLowerJ = 2131362114;

    public static int viewIdLowerK = 2131362115;

    public static int viewIdLowerL = 2131362116;

    public static int viewIdLowerM = 2131362117;

    public static int viewIdLowerN = 2131362118;

    public static int viewIdLowerO = 2131362121;

    public static int viewIdLowerP = 2131362193;

    public static int viewIdLowerQ = 2131362194;

    public static int viewIdLowerR = 2131362261;

    public static int viewIdLowerS = 2131362271;

    public static int viewIdLowerT = 2131362272;

    public static int viewIdLowerU = 2131362453;

    public static int viewIdLowerV = 2131362457;

    public static int viewIdLowerW = 2131362560;

    public static int viewIdLowerX = 2131362755;

    public static int viewIdLowerY = 2131362757;

    public static int viewIdLowerZ = 2131362760;

    // Named members the view bindings read, valued from the app R class.
    public static int leadingIconId = R.id.leadingIcon;
    /**
     * This group stays alphabetical by field name, starting with leadingIconId above; keep that
     * order when adding one.
     */
    public static int primaryRowId = R.id.primaryRow;
    public static int secondaryRowId = R.id.secondaryRow;
    public static int subtitleTextId = R.id.subtitleText;
    public static int titleTextId = R.id.titleText;
    public static int toolbarLayoutId = R.id.toolbarLayout;
    public static int trailingIconId = R.id.trailingIcon;
    /**
     * A second alphabetical run starts here, so cancelButtonId follows trailingIconId without
     * breaking the sort within each run.
     */
    public static int cancelButtonId = R.id.cancelButton;
    public static int checkBoxId = R.id.checkBox;
    /**
     * Every ...InputId in this run is followed by its matching ...InputLayoutId; add or remove
     * them as pairs to keep that pattern.
     */
    public static int detailInputId = R.id.detailInput;
    public static int detailInputLayoutId = R.id.detailInputLayout;
    public static int extraInputId = R.id.extraInput;
    public static int extraInputLayoutId = R.id.extraInputLayout;
    public static int footerTextId = R.id.footerText;
    public static int formLayoutId = R.id.formLayout;
    public static int headerTextId = R.id.headerText;
    public static int optionalGroupId = R.id.optionalGroup;
    public static int primaryInputId = R.id.primaryInput;
    public static int primaryInputLayoutId = R.id.primaryInputLayout;
    public static int quaternaryInputId = R.id.quaternaryInput;
    public static int quaternaryInputLayoutId = R.id.quaternaryInputLayout;
    public static int quinaryInputId = R.id.quinaryInput;
    public static int quinaryInputLayoutId = R.id.quinaryInputLayout;
    /**
     * The secondaryForm prefix groups five fields that read different R.id names from the
     * unprefixed primaryInput, secondaryInput and submitButton fields.
     */
    public static int secondaryFormPrimaryInputId = R.id.secondaryFormPrimaryInput;
    public static int secondaryFormPrimaryInputLayoutId = R.id.secondaryFormPrimaryInputLayout;
    public static int secondaryFormSecondaryInputId = R.id.secondaryFormSecondaryInput;
    public static int secondaryFormSecondaryInputLayoutId = R.id.secondaryFormSecondaryInputLayout;
    public static int secondaryFormSubmitButtonId = R.id.secondaryFormSubmitButton;
    public static int secondaryInputId = R.id.secondaryInput;
    public static int secondaryInputLayoutId = R.id.secondaryInputLayout;
    public static int statusTextId = R.id.statusText;
    public static int submitButtonId = R.id.submitButton;
    /**
     * termsCheckBoxId and checkBoxId read different R.id names, so they refer to separate views.
     */
    public static int termsCheckBoxId = R.id.termsCheckBox;
    public static int tertiaryInputId = R.id.tertiaryInput;
    public static int tertiaryInputLayoutId = R.id.tertiaryInputLayout;
}
