/*
 * Binds a form layout rooted at a LinearLayoutCompat with a RelativeLayout container, a submit
 * button, a MaterialEditText input and a divider view. inflate inflates LayoutIds.editForm and
 * delegates to bind. bind resolves the four children in that order and either returns a fully
 * populated binding or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltatix.drabelio.android.met.MaterialEditText;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    private final LinearLayoutCompat rootLayout;

    public final RelativeLayout container;

    public final AppCompatButton submitButton;

    public final MaterialEditText inputField;

    /**
     * Held as a plain View, so any view type carrying the divider ID satisfies bind.
     */
    public final View divider;

    private EditFormBinding(
            LinearLayoutCompat rootLayout,
            RelativeLayout container,
            AppCompatButton submitButton,
            MaterialEditText inputField,
            View divider
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.divider = divider;
    }

    /**
     * Each nested check runs only when the previous view was found, and the first null stops the
     * chain with viewId still holding that view's ID. For example, a missing input field leaves
     * viewId equal to ResourceIds.inputField, and the message names it.
     */
    public static EditFormBinding bind(View rootView) {
        int viewId = ResourceIds.container;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (container != null) {
            viewId = ResourceIds.submitButton;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, viewId);
            if (submitButton != null) {
                viewId = ResourceIds.inputField;
                MaterialEditText inputField = (MaterialEditText) ViewBindings.findChildViewById(rootView, viewId);
                if (inputField != null) {
                    viewId = ResourceIds.divider;
                    View divider = ViewBindings.findChildViewById(rootView, viewId);
                    if (divider != null) {
                        // The root cast is deferred until all children are found; a root that is
                        // not a LinearLayoutCompat throws ClassCastException.
                        return new EditFormBinding((LinearLayoutCompat) rootView,
                                container, submitButton, inputField, divider);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        // parent must be non-null when attachToParent is true; the view was inflated unattached,
        // so it is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
