/*
 * Binds a text-input layout rooted at a LinearLayoutCompat. Its parts are a label, the toolkit
 * input field and its layout, a container, five included rows each wrapped in a
 * RelativeTextBinding, and an amount text. inflate creates the view from LayoutIds.textInput and
 * then calls bind. bind checks the ten children in a fixed order and either builds the binding or
 * throws naming the first missing one. The rows are bound in order, first through fifth, each
 * right after its root is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Holds the ten resolved children plus the root. All fields are final, so a binding keeps the same
 * set of views for as long as it exists.
 */
public final class TextInputBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final ToolkitInputEditText inputField; // ResourceIds.inputField
    public final ToolkitTextInputLayout inputLayout; // ResourceIds.inputLayout

    public final RelativeTextBinding firstRow; // ResourceIds.firstRow (secondRow, thirdRow, fourthRow, fifthRow)
    public final RelativeTextBinding secondRow;
    public final RelativeTextBinding thirdRow;
    public final RelativeTextBinding fourthRow;
    public final RelativeTextBinding fifthRow;

    public final ConstraintLayout container; // ResourceIds.container
    public final TextView label; // ResourceIds.label
    public final TextView amountText; // ResourceIds.amountText

    /**
     * The five RelativeTextBinding parameters share a type and are matched only by position. Their
     * order must match the call in bind exactly, or rows would end up in the wrong fields.
     */
    private TextInputBinding(LinearLayoutCompat root,
                             TextView label,
                             ToolkitInputEditText inputField,
                             ConstraintLayout container,
                             ToolkitTextInputLayout inputLayout,
                             RelativeTextBinding firstRow,
                             RelativeTextBinding secondRow,
                             RelativeTextBinding thirdRow,
                             RelativeTextBinding fourthRow,
                             RelativeTextBinding fifthRow,
                             TextView amountText) {
        this.root = root;
        this.label = label;
        this.inputField = inputField;
        this.container = container;
        this.inputLayout = inputLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.amountText = amountText;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * The checks run label, inputField, container, inputLayout, then the five rows, then
     * amountText. The first null stops the chain, nothing after it is looked up, and the method
     * throws instead of returning null.
     */
    public static TextInputBinding bind(View rootView) {
        int localId;

        localId = ResourceIds.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, localId);
        if (label != null) {

            localId = ResourceIds.inputField;
            // The cast to the toolkit type means a different edit-text class carrying this ID
            // throws ClassCastException rather than the missing-view error.
            ToolkitInputEditText inputField = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, localId);
            if (inputField != null) {

                localId = ResourceIds.container;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, localId);
                if (container != null) {

                    localId = ResourceIds.inputLayout;
                    ToolkitTextInputLayout inputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, localId);
                    if (inputLayout != null) {

                        localId = ResourceIds.firstRow;
                        // Each row root is located as a plain View and typed through
                        // RelativeTextBinding.bind. An exception from that call escapes before the
                        // next row is looked up.
                        View row1 = ViewBindings.findChildViewById(rootView, localId);
                        if (row1 != null) {
                            RelativeTextBinding firstRow = RelativeTextBinding.bind(row1);

                            localId = ResourceIds.secondRow;
                            View row2 = ViewBindings.findChildViewById(rootView, localId);
                            if (row2 != null) {
                                RelativeTextBinding secondRow = RelativeTextBinding.bind(row2);

                                localId = ResourceIds.thirdRow;
                                View row3 = ViewBindings.findChildViewById(rootView, localId);
                                if (row3 != null) {
                                    RelativeTextBinding thirdRow = RelativeTextBinding.bind(row3);

                                    localId = ResourceIds.fourthRow;
                                    View row4 = ViewBindings.findChildViewById(rootView, localId);
                                    if (row4 != null) {
                                        RelativeTextBinding fourthRow = RelativeTextBinding.bind(row4);

                                        localId = ResourceIds.fifthRow;
                                        View row5 = ViewBindings.findChildViewById(rootView, localId);
                                        if (row5 != null) {
                                            RelativeTextBinding fifthRow = RelativeTextBinding.bind(row5);

                                            localId = ResourceIds.amountText;
                                            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, localId);
                                            if (amountText != null) {
                                                // All rows are bound before amountText is checked,
                                                // so a missing amount text throws after five nested
                                                // bindings were already built.
                                                return new TextInputBinding(
                                                        (LinearLayoutCompat) rootView,
                                                        label,
                                                        inputField,
                                                        container,
                                                        inputLayout,
                                                        firstRow,
                                                        secondRow,
                                                        thirdRow,
                                                        fourthRow,
                                                        fifthRow,
                                                        amountText
                                                );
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

        // For example, if all five rows bind but amountText is absent, localId is
        // ResourceIds.amountText and the message names that resource.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(localId)
        );
    }

    /**
     * Inflates detached with the parent supplying layout params, attaches only when attachToRoot
     * is true, then binds the new view. A missing child therefore surfaces as an exception from
     * inflate, after any attach.
     */
    public static TextInputBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToRoot) {
        View view = inflater.inflate(LayoutIds.textInput, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }
}
