/*
 * Binds a ConstraintLayout with two TextViews. inflate creates LayoutIds.twoText and hands it to
 * bind, which requires both texts and otherwise throws NullPointerException naming the missing
 * one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    private TwoTextBinding(ConstraintLayout rootLayout, TextView firstText, TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * firstId stays the first text's ID if that lookup fails. It is replaced by secondId when only
     * the second text is missing, so the message names the absent view.
     */
    public static TwoTextBinding bind(View rootView) {
        int firstId = ResourceIds.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, firstId);
        if (firstText != null) {
            int secondId = ResourceIds.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, secondId);
            if (secondText != null) {
                // Casting rootView to ConstraintLayout assumes the layout's root type; any other
                // root throws ClassCastException.
                return new TwoTextBinding((ConstraintLayout) rootView, firstText, secondText);
            }
            firstId = secondId;
        }

        String missingId = rootView.getResources().getResourceName(firstId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields parent-based layout parameters. When
        // requested, attaching then happens through addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.twoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
