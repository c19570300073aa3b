/*
 * Holds a root ConstraintLayout with three required children: an icon, a title and a subtitle,
 * found by id beneath the root. bind throws a NullPointerException naming the first absent child.
 * inflate creates the layout detached, optionally adds it to parent, and binds it.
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

public final class IconTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    private IconTextItemBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static IconTextItemBinding bind(View view) {
        int id = ResourceIds.iconTextIcon;
        // The icon must be an AppCompatImageView or a subclass; a view of another class with this
        // id fails the cast instead of returning null.
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ResourceIds.iconTextTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.iconTextSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new IconTextItemBinding((ConstraintLayout) view, iconImage, titleText, subtitleText);
                }
            }
        }
        // For a root that has the icon and title but no subtitle, id was last set to
        // iconTextSubtitle, so that name is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.iconTextItem, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
