/*
 * Binds an icon-and-details item layout: a required image, title and value text, plus the root.
 * The root is exposed twice, as rootLayout and as detailsLayout. bind looks the children up in
 * order and throws on the first one missing; inflate builds the layout and passes its root to
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class IconDetailsItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final ConstraintLayout detailsLayout;
    public final TextView valueText;

    private IconDetailsItemBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage, TextView titleText, ConstraintLayout detailsLayout, TextView valueText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.valueText = valueText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IconDetailsItemBinding bind(View view) {
        int id = ResourceIds.iconDetailsIcon;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ResourceIds.iconDetailsTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // Not a lookup: the root is cast and reused as detailsLayout, so this step cannot
                // fail on a missing id. id still holds iconDetailsTitle until the next assignment.
                ConstraintLayout detailsLayout = (ConstraintLayout) view;
                id = ResourceIds.iconDetailsValue;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueText != null) {
                    // The same ConstraintLayout fills the first and fourth constructor arguments,
                    // so getRoot() and detailsLayout return one object.
                    return new IconDetailsItemBinding(detailsLayout, iconImage, titleText, detailsLayout, valueText);
                }
            }
        }
        // If the icon is missing, id is iconDetailsIcon; if the value text is missing, id is
        // iconDetailsValue.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IconDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.iconDetailsItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
