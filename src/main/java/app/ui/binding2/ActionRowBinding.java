/*
 * Wraps an inflated action-row layout whose root is a ConstraintLayout and exposes its button,
 * title, icon and subtitle as typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each child by resource ID in a fixed order and fails on the first one that is
 * absent. The binding holds no mutable state, because every field is set once in the private
 * constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatButton actionButton;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    private ActionRowBinding(
            ConstraintLayout rootLayout,
            AppCompatButton actionButton,
            TextView titleText,
            ImageView iconImage,
            TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Lookups run in the order button, title, icon, subtitle. actionButtonId is reused to remember
     * whichever ID was missing, so the error names that view. For example, if the button and title
     * are found but the icon is not, the else branch stores iconId and the message names the icon
     * resource. ViewBindings.findChildViewById searches below rootView, not rootView itself.
     */
    public static ActionRowBinding bind(View rootView) {
        int actionButtonId = ResourceIds.rowActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, actionButtonId);
        if (actionButton != null) {
            int titleId = ResourceIds.rowTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleId);
            if (titleText != null) {
                int iconId = ResourceIds.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, iconId);
                if (iconImage != null) {
                    int subtitleId = ResourceIds.rowSubtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, subtitleId);
                    if (subtitleText != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // type throws ClassCastException here instead of the missing-view error.
                        return new ActionRowBinding((ConstraintLayout) rootView,
                                actionButton, titleText, iconImage, subtitleText);
                    }
                    actionButtonId = subtitleId;
                } else {
                    actionButtonId = iconId;
                }
            } else {
                actionButtonId = titleId;
            }
        }

        String missingId = rootView.getResources().getResourceName(actionButtonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout parameters
        // without adding the view twice. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.actionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
