/*
 * Typed holder for a second form layout, DimenIds.secondaryFormLayout. It exposes two input fields
 * with their layouts, a submit button, two check boxes and the included toolbar binding. bind
 * checks eight ids in a fixed order and throws a NullPointerException naming the first absent one.
 * inflate creates the root detached and passes it to bind. ViewIds and DimenIds are imported from
 * app.paymentmethods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.databinding2.ToolbarLayoutBinding;
import app.paymentmethods.DimenIds;
import app.paymentmethods.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, so every field is set together
 * and never changes.
 */
public final class SecondaryFormBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Looked up under ViewIds.termsCheckBoxId, the first id bind checks.
     */
    public final CheckBox termsCheckBox;

    public final ToolkitInputEditText primaryInput;

    public final ToolkitTextInputLayout primaryInputLayout;

    public final ToolkitInputEditText secondaryInput;

    public final ToolkitTextInputLayout secondaryInputLayout;

    public final AppCompatButton submitButton;

    /**
     * Looked up under ViewIds.checkBoxId, the id PrimaryFormBinding uses for its termsCheckBox
     * field.
     */
    public final CheckBox optionalCheckBox;

    public final ToolbarLayoutBinding includedBinding;

    private SecondaryFormBinding(ConstraintLayout rootLayout, CheckBox termsCheckBox,
            ToolkitInputEditText primaryInput, ToolkitTextInputLayout primaryInputLayout,
            ToolkitInputEditText secondaryInput, ToolkitTextInputLayout secondaryInputLayout,
            AppCompatButton submitButton, CheckBox optionalCheckBox,
            ToolbarLayoutBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.termsCheckBox = termsCheckBox;
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryInputLayout = secondaryInputLayout;
        this.submitButton = submitButton;
        this.optionalCheckBox = optionalCheckBox;
        this.includedBinding = includedBinding;
    }

    /**
     * Each step assigns id before searching, so after a break id names the missing view. Example:
     * if the two inputs and their layouts exist but ViewIds.secondaryFormSubmitButtonId does not,
     * the sixth break leaves that id in place, and the message carries its resource name. Lookups
     * after the first missing view never run.
     */
    public static SecondaryFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.termsCheckBoxId;
            CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = ViewIds.secondaryFormPrimaryInputId;
            ToolkitInputEditText primaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (primaryInput == null) {
                break missingId;
            }

            id = ViewIds.secondaryFormPrimaryInputLayoutId;
            ToolkitTextInputLayout primaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (primaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.secondaryFormSecondaryInputId;
            ToolkitInputEditText secondaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = ViewIds.secondaryFormSecondaryInputLayoutId;
            ToolkitTextInputLayout secondaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.secondaryFormSubmitButtonId;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Seventh of the eight lookups. A missing view here is reported as ViewIds.checkBoxId,
            // not under this field's name.
            id = ViewIds.checkBoxId;
            CheckBox optionalCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (optionalCheckBox == null) {
                break missingId;
            }

            // The include is located as a plain View and then passed to ToolbarLayoutBinding.bind,
            // the last step before construction.
            id = ViewIds.toolbarLayoutId;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            ToolbarLayoutBinding includedBinding = ToolbarLayoutBinding.bind(includedView);

            // rootView must be a ConstraintLayout, or this cast throws. The arguments follow the
            // constructor's parameter order.
            return new SecondaryFormBinding((ConstraintLayout) rootView, termsCheckBox,
                    primaryInput, primaryInputLayout, secondaryInput, secondaryInputLayout,
                    submitButton, optionalCheckBox, includedBinding);
        }
        // Reached only through a break; getResourceName turns the stored id into a name of the
        // form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecondaryFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, because attached inflation would return the parent instead of the form
     * root that bind needs. When attachToParent is true, the root is added by hand, and parent
     * must be non-null.
     */
    public static SecondaryFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(DimenIds.secondaryFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
