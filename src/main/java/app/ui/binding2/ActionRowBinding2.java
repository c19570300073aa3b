/*
 * Holds typed references to a row layout's root and its three required child views: a label, a
 * button and a value text. You can inflate the row layout and bind it, or bind a view that is
 * already in a hierarchy. Both paths end in bind, which checks every child before it builds the
 * holder, so a holder never carries a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final AppCompatButton actionButton;
    public final TextView valueText;

    private ActionRowBinding2(ConstraintLayout rootLayout, TextView labelText, AppCompatButton actionButton, TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText = valueText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActionRowBinding2 bind(View view) {
        // id is overwritten just before each lookup, so when the chain falls through it still
        // names the first view that was not found. For example, if the label is found but the
        // button is missing, id is left set to actionRowButton.
        int id = ResourceIds.actionRowLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = ResourceIds.actionRowButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ResourceIds.actionRowValue;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueText != null) {
                    // The root itself must be a ConstraintLayout; any other root type fails this
                    // cast with a ClassCastException.
                    return new ActionRowBinding2((ConstraintLayout) view, labelText, actionButton, valueText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActionRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.actionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
