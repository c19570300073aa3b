/*
 * Wraps the badge layout in a typed holder with a root ConstraintLayout, an icon image and a text
 * label. inflate builds the view tree from the badge layout and passes it to bind. bind looks up
 * each child by ID in a fixed order, then either builds the holder or throws, naming the first
 * child not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class BadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final AppCompatTextView textLabel;

    private BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
            @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and false
        // keeps the view unattached. Attaching is done by addView below, so attachToParent true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view, which
        // the exception below reports by resource name.
        missingId: {
            id = ResourceIds.iconImage;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ResourceIds.badgeTextLabel;
            AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BadgeBinding((ConstraintLayout) rootView, imageIcon, textLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
