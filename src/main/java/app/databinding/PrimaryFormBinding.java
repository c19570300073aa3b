/*
 * Typed holder for a form screen inflated from DimenIds.primaryFormLayout. It exposes input fields
 * and their layouts, header, footer and status texts, a constraint Group, two buttons, a check box
 * and the included toolbar binding. bind checks 23 child ids in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names it. The constructor is called only
 * when every view is found. inflate creates the root detached and then defers to bind, so both
 * entry points run the same checks. ViewIds and DimenIds are imported from app.paymentmethods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.databinding2.ToolbarLayoutBinding;
import app.paymentmethods.DimenIds;
import app.paymentmethods.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, and
 * each view field holds a view that bind found.
 */
public final class PrimaryFormBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout looked up below the root under ViewIds.formLayoutId.
     */
    public final ConstraintLayout formLayout;

    public final ToolkitInputEditText primaryInput;

    public final ToolkitTextInputLayout primaryInputLayout;

    public final TextView headerText;

    public final ToolkitTextInputLayout secondaryInputLayout;

    public final ToolkitInputEditText secondaryInput;

    public final ToolkitInputEditText tertiaryInput;

    public final ToolkitTextInputLayout tertiaryInputLayout;

    public final ToolkitInputEditText quaternaryInput;

    public final ToolkitTextInputLayout quaternaryInputLayout;

    public final ToolkitTextInputLayout quinaryInputLayout;

    public final ToolkitInputEditText quinaryInput;

    public final TextView footerText;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view the Group
     * references.
     */
    public final Group optionalGroup;

    public final TextView statusText;

    public final AppCompatButton submitButton;

    /**
     * Looked up under ViewIds.checkBoxId, the same id SecondaryFormBinding uses for its
     * optionalCheckBox field.
     */
    public final CheckBox termsCheckBox;

    public final AppCompatButton cancelButton;

    public final ToolkitInputEditText extraInput;

    public final ToolkitTextInputLayout extraInputLayout;

    /**
     * Built from the included toolbar view once that view is found, rather than held as a single
     * widget.
     */
    public final ToolbarLayoutBinding includedBinding;

    public final ToolkitInputEditText detailInput;

    public final ToolkitTextInputLayout detailInputLayout;

    /**
     * Stores the views in the order bind passes them. Adding a field means extending this list,
     * the lookup chain in bind and the return call together.
     */
    private PrimaryFormBinding(ConstraintLayout rootLayout, ConstraintLayout formLayout,
            ToolkitInputEditText primaryInput, ToolkitTextInputLayout primaryInputLayout,
            TextView headerText, ToolkitTextInputLayout secondaryInputLayout,
            ToolkitInputEditText secondaryInput, ToolkitInputEditText tertiaryInput,
            ToolkitTextInputLayout tertiaryInputLayout, ToolkitInputEditText quaternaryInput,
            ToolkitTextInputLayout quaternaryInputLayout, ToolkitTextInputLayout quinaryInputLayout,
            ToolkitInputEditText quinaryInput, TextView footerText, Group optionalGroup,
            TextView statusText, AppCompatButton submitButton, CheckBox termsCheckBox,
            AppCompatButton cancelButton, ToolkitInputEditText extraInput,
            ToolkitTextInputLayout extraInputLayout, ToolbarLayoutBinding includedBinding,
            ToolkitInputEditText detailInput, ToolkitTextInputLayout detailInputLayout) {
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.headerText = headerText;
        this.secondaryInputLayout = secondaryInputLayout;
        this.secondaryInput = secondaryInput;
        this.tertiaryInput = tertiaryInput;
        this.tertiaryInputLayout = tertiaryInputLayout;
        this.quaternaryInput = quaternaryInput;
        this.quaternaryInputLayout = quaternaryInputLayout;
        this.quinaryInputLayout = quinaryInputLayout;
        this.quinaryInput = quinaryInput;
        this.footerText = footerText;
        this.optionalGroup = optionalGroup;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.cancelButton = cancelButton;
        this.extraInput = extraInput;
        this.extraInputLayout = extraInputLayout;
        this.includedBinding = includedBinding;
        this.detailInput = detailInput;
        this.detailInputLayout = detailInputLayout;
    }

    /**
     * Walks the ids in a fixed order, and each step sets id first. A break out of the labeled
     * block therefore leaves id naming the view that was not found. Example: if the first five
     * lookups succeed but secondaryInput is absent, id equals ViewIds.secondaryInputId at the
     * throw, and the message carries that resource's name. Only the first missing view is
     * reported, even when several are absent.
     */
    public static PrimaryFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.formLayoutId;
            ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ViewIds.primaryInputId;
            ToolkitInputEditText primaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (primaryInput == null) {
                break missingId;
            }

            id = ViewIds.primaryInputLayoutId;
            ToolkitTextInputLayout primaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (primaryInputLayout == null) {
                break missingId;
            }

            // Plain text views (this header, and the footer and status below) are required just
            // like the inputs; a layout without one of them fails the whole bind.
            id = ViewIds.headerTextId;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ViewIds.secondaryInputLayoutId;
            ToolkitTextInputLayout secondaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.secondaryInputId;
            ToolkitInputEditText secondaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = ViewIds.tertiaryInputId;
            ToolkitInputEditText tertiaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryInput == null) {
                break missingId;
            }

            id = ViewIds.tertiaryInputLayoutId;
            ToolkitTextInputLayout tertiaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.quaternaryInputId;
            ToolkitInputEditText quaternaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (quaternaryInput == null) {
                break missingId;
            }

            id = ViewIds.quaternaryInputLayoutId;
            ToolkitTextInputLayout quaternaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (quaternaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.quinaryInputLayoutId;
            ToolkitTextInputLayout quinaryInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (quinaryInputLayout == null) {
                break missingId;
            }

            id = ViewIds.quinaryInputId;
            ToolkitInputEditText quinaryInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (quinaryInput == null) {
                break missingId;
            }

            id = ViewIds.footerTextId;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The Group must be present in the layout even though it is only a helper; its absence
            // fails bind like any other view.
            id = ViewIds.optionalGroupId;
            Group optionalGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (optionalGroup == null) {
                break missingId;
            }

            id = ViewIds.statusTextId;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.submitButtonId;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The check box is searched after the submit button and before the cancel button. If
            // both buttons exist but this id is missing, the message names ViewIds.checkBoxId.
            id = ViewIds.checkBoxId;
            CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = ViewIds.cancelButtonId;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.extraInputId;
            ToolkitInputEditText extraInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (extraInput == null) {
                break missingId;
            }

            id = ViewIds.extraInputLayoutId;
            ToolkitTextInputLayout extraInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraInputLayout == null) {
                break missingId;
            }

            // The include is bound as soon as it is found, so ToolbarLayoutBinding.bind runs
            // before detailInput and detailInputLayout are checked.
            id = ViewIds.toolbarLayoutId;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            ToolbarLayoutBinding includedBinding = ToolbarLayoutBinding.bind(includedView);

            // The last two lookups happen after the include. A layout missing only these views
            // still reaches ToolbarLayoutBinding.bind before failing.
            id = ViewIds.detailInputId;
            ToolkitInputEditText detailInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (detailInput == null) {
                break missingId;
            }

            id = ViewIds.detailInputLayoutId;
            ToolkitTextInputLayout detailInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailInputLayout == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, which throws ClassCastException for any other
            // root type. The argument order must match the constructor's parameter order exactly,
            // since several neighbouring parameters share a type and a swap would still compile.
            return new PrimaryFormBinding((ConstraintLayout) rootView, formLayout, primaryInput,
                    primaryInputLayout, headerText, secondaryInputLayout, secondaryInput,
                    tertiaryInput, tertiaryInputLayout, quaternaryInput, quaternaryInputLayout,
                    quinaryInputLayout, quinaryInput, footerText, optionalGroup, statusText,
                    submitButton, termsCheckBox, cancelButton, extraInput, extraInputLayout,
                    includedBinding, detailInput, detailInputLayout);
        }
        // Reached only through a break; getResourceName turns the stored id into a name of the
        // form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static PrimaryFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, because attached
     * inflation returns the parent rather than the new root, and bind needs the root. The root is
     * then added by hand. parent still supplies layout params, and it must be non-null when
     * attachToParent is true.
     */
    public static PrimaryFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(DimenIds.primaryFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required by ViewBinding; returns the root view given to bind.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
