/*
 * Binds two text views and an icon under a ConstraintLayout root for a list item layout. inflate
 * creates the tree from LayoutIds.listItemText and, when asked, attaches it to parent before bind
 * looks up each view; bind returns a binding only when all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView icon;

    private ListItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                                @NonNull TextView secondText, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so the inflater returns the item
        // root itself while still taking layout params from parent; a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(LayoutIds.listItemText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks firstText, secondText, then icon; the first missing one is the id named in the
     * exception, and a root that isn't a ConstraintLayout fails the cast when the binding is
     * built.
     */
    @NonNull
    public static ListItemTextBinding bind(@NonNull View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId:
        {
            id = ResourceIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new ListItemTextBinding((ConstraintLayout) rootView, firstText, secondText, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
