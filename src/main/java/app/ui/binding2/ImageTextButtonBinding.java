/*
 * Binds a FrameLayout root to four required children: an ImageView, two TextViews and an
 * AppCompatButton, looked up in that order. inflate creates the view tree and passes it to bind,
 * and bind checks the children one by one and throws at the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ImageTextButtonBinding implements ViewBinding {
    private final FrameLayout root;

    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;

    private ImageTextButtonBinding(
            FrameLayout root,
            ImageView icon,
            TextView titleView,
            TextView subtitleView,
            AppCompatButton actionButton) {
        this.root = root;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    /**
     * requiredId trails the lookups. If the image and title are found but the subtitle is not,
     * requiredId holds viewIdO4 at the throw, so the message names that child and not the button
     * after it.
     */
    public static ImageTextButtonBinding bind(View view) {
        int requiredId = ResourceIds.viewIdL4;
        int childId = requiredId;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, childId);
        if (icon != null) {
            requiredId = ResourceIds.viewIdN4;
            childId = requiredId;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, childId);
            if (titleView != null) {
                requiredId = ResourceIds.viewIdO4;
                childId = requiredId;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, childId);
                if (subtitleView != null) {
                    requiredId = ResourceIds.viewIdP4;
                    childId = requiredId;
                    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
                    if (actionButton != null) {
                        // The root cast requires a FrameLayout. Any other root type throws
                        // ClassCastException, and only after all four children have been found.
                        return new ImageTextButtonBinding((FrameLayout) view, icon, titleView, subtitleView, actionButton);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but the view is not attached to it here. Adding the view
        // separately lets bind receive the inflated root instead of parent. With attachToParent
        // true, parent must be non-null.
        View view = inflater.inflate(LayoutIds.layoutIdX, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
