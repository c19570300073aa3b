/*
 * Holds typed references to a button, a title text and an input field found under one
 * ConstraintLayout root. bind is the only way to build it: it looks each view up by its resource
 * id and either returns a complete binding or throws, so a caller never gets one with a missing
 * view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToolkitInputEditText inputField;

    private ActionButtonBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatButton actionButton, @NonNull TextView titleText,
                                @NonNull ToolkitInputEditText inputField) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the views in the order button, title, input; when several are missing, only the first
     * in that order is named in the exception. The root itself must be a ConstraintLayout, or the
     * cast at construction throws ClassCastException.
     */
    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId:
        {
            id = ResourceIds.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.actionTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.actionInputField;
            ToolkitInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            return new ActionButtonBinding((ConstraintLayout) rootView, actionButton, titleText,
                    inputField);
        }
        // id still holds the id that was being looked up when the block was left, so the message
        // names the view that failed, as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
