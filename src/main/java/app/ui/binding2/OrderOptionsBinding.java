/*
 * Gives typed access to an order-options layout: two radio buttons, four labels, a confirm button,
 * two sub-sections and a dropdown Spinner, all under a ConstraintLayout root. bind checks them one
 * by one and builds the holder only when all ten are present; otherwise it throws with the
 * resource name of the first missing one. inflate creates the layout from its resource id,
 * attaches it to parent on request and then calls bind, so both entry points apply the same
 * checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OrderOptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other fields are the children found under it.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatRadioButton optionOneButton;
    public final AppCompatRadioButton optionTwoButton;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout sectionOne;
    public final ConstraintLayout sectionTwo;
    public final Spinner dropdown;

    private OrderOptionsBinding(ConstraintLayout rootLayout, AppCompatRadioButton optionOneButton, AppCompatRadioButton optionTwoButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, AppCompatButton confirmButton, ConstraintLayout sectionOne, ConstraintLayout sectionTwo, Spinner dropdown) {
        this.rootLayout = rootLayout;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.confirmButton = confirmButton;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.dropdown = dropdown;
    }

    /**
     * The nested ifs stop at the first null, so later children are never looked up once one is
     * missing. The order of these blocks therefore decides which id a broken layout reports.
     */
    public static OrderOptionsBinding bind(View view) {
        int id = ResourceIds.optionsFirstRadio;
        // The radio buttons must be AppCompatRadioButton instances; a view of another class under
        // this id is found but then fails the cast with ClassCastException.
        AppCompatRadioButton optionOneButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
        if (optionOneButton != null) {
            id = ResourceIds.optionsSecondRadio;
            AppCompatRadioButton optionTwoButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
            if (optionTwoButton != null) {
                id = ResourceIds.optionsLabelOne;
                TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelOne != null) {
                    id = ResourceIds.optionsLabelTwo;
                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                    if (labelTwo != null) {
                        id = ResourceIds.optionsLabelThree;
                        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                        if (labelThree != null) {
                            id = ResourceIds.optionsLabelFour;
                            TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                            if (labelFour != null) {
                                id = ResourceIds.optionsConfirmButton;
                                AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                if (confirmButton != null) {
                                    id = ResourceIds.optionsSectionOne;
                                    // sectionOne and sectionTwo are ConstraintLayouts distinct
                                    // from the root, because the lookup never returns the root
                                    // itself.
                                    ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (sectionOne != null) {
                                        id = ResourceIds.optionsSectionTwo;
                                        ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (sectionTwo != null) {
                                            id = ResourceIds.optionsDropdown;
                                            // This is android.widget.Spinner, not an AppCompat
                                            // variant, so the view under this id must be that
                                            // class or a subclass.
                                            Spinner dropdown = (Spinner) ViewBindings.findChildViewById(view, id);
                                            if (dropdown != null) {
                                                return new OrderOptionsBinding((ConstraintLayout) view, optionOneButton, optionTwoButton, labelOne, labelTwo, labelThree, labelFour, confirmButton, sectionOne, sectionTwo, dropdown);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with both radio buttons and labelOne found but labelTwo missing, id was last
        // set to optionsLabelTwo, which is the name put in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OrderOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent can supply layout parameters while attachment
        // stays under the control of attachToParent.
        View root = inflater.inflate(LayoutIds.orderOptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
